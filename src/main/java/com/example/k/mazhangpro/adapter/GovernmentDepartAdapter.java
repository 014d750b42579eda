/*
 * Shows a RecyclerView of department titles taken from a list of string maps, one row per map,
 * each displaying the map's "name" value. Tapping a row opens GovernmentForthListActivity, passing
 * that map's name as "title", its "id" as "subTypeId" and the fixed flag "depart".
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.GovernmentForthListActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class GovernmentDepartAdapter extends RecyclerView.Adapter<GovernmentDepartAdapter.ViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> thirdTitleList;
    LayoutInflater inflate;

    public GovernmentDepartAdapter(Context context, ArrayList<HashMap<String, String>> thirdTitleList) {
        this.context = context;
        this.thirdTitleList = thirdTitleList;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the inflater does not apply layout_ attributes from the
        // row's root view.
        View v = inflate.inflate(R.layout.layout_government_third_list_item, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        viewHolder.textView.setText(thirdTitleList.get(i).get("name"));
        // The listener is rebuilt on each bind and reads the map at index i when clicked, so it
        // uses whatever entry sits at that index in thirdTitleList at click time.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,GovernmentForthListActivity.class);
                intent.putExtra("title", thirdTitleList.get(i).get("name"));
                // Concatenating with "" makes the extra a String even when the id is null, which
                // then arrives as the text "null".
                intent.putExtra("subTypeId", ""+thirdTitleList.get(i).get("id"));
                intent.putExtra("flag", "depart");
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return thirdTitleList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.title);
        }
    }

}
