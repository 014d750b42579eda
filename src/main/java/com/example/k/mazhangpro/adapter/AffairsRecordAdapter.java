/*
 * Feeds a ListView with affairs records, one row per entry in a list held by reference, showing
 * each record's project and progress text. getView reuses recycled rows through a ViewHolder
 * stored as the view's tag, and shows a move button only for records whose finish_type is 1.
 * Tapping that button deletes the record from that same list and calls notifyDataSetChanged, so
 * the list shrinks and every later row is rebound with its new index.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.biz.ProjectBiz;
import com.example.k.mazhangpro.entity.AffairsRecord;

import java.util.List;

public class AffairsRecordAdapter extends BaseAdapter {

    List<AffairsRecord> affairs;
    Context context;
    ProjectBiz projectBiz;

    /**
     * The list must be non-null, since getCount and getView call it directly.
     */
    public AffairsRecordAdapter(List<AffairsRecord> affairs,Context context,ProjectBiz projectBiz){
        this.setAffairs(affairs);
        this.context = context;
        this.projectBiz = projectBiz;
        inflater = LayoutInflater.from(context);
    }

    LayoutInflater inflater;

    /**
     * Stores the reference without copying and does not call notifyDataSetChanged, so a caller
     * swapping lists refreshes the view itself.
     */
    public void setAffairs(List<AffairsRecord> affairs) {
        this.affairs = affairs;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        AffairsRecord affairsRecord = affairs.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_affairs_record, null);
            holder = new ViewHolder();
            holder.mProject = (TextView) convertView.findViewById(R.id.project);
            holder.mProgress = (TextView) convertView.findViewById(R.id.progress);
            holder.mMove = (Button) convertView.findViewById(R.id.move);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mProject.setText(affairsRecord.project);
        holder.mProgress.setText(affairsRecord.progress);

        // Only finish_type 1 shows the button; any other value, such as 0 or 2, hides it with GONE
        // so it takes no space in the row.
        if (affairsRecord.finish_type == 1){
            holder.mMove.setVisibility(View.VISIBLE);
        }else{
            holder.mMove.setVisibility(View.GONE);
        }

        // The listener is set on every bind, replacing the previous one, so a recycled button
        // removes the row it currently shows. Example: tapping it on row 3 of 5 removes index 3,
        // leaving 4 entries, and the former row 4 is redrawn as row 3.
        holder.mMove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                affairs.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return affairs.size();
    }

    @Override
    public AffairsRecord getItem(int position) {
        return affairs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView mProject;
        TextView mProgress;
        Button mMove;
    }

}
