/*
 * Shows record lists in an expandable ListView: each row shows order, amounts, number, name, date
 * and amount, plus a child section that opens and closes when the row's parent layout is tapped.
 * Expanded rows are tracked by position in isClick; rush toggles a position and calls
 * notifyDataSetChanged, and each bind shows the child section and drop icon only for positions in
 * that set, otherwise the go icon. The public flag isGo is a single value for the whole adapter
 * that the click handler flips on every tap.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.biz.ProjectBiz;
import com.example.k.mazhangpro.entity.RecordList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class RecordAdapter extends BaseAdapter {
    Context context;
    ProjectBiz biz;
    LayoutInflater inflater;
    List<RecordList> data;
    /**
     * Holds the positions of expanded rows; keyed by position, not by record, so entries stay put
     * when data changes order or size.
     */
    HashSet<Integer> isClick;
    /**
     * One flag for all rows, starting true.
     */
    public boolean isGo = true;

    public RecordAdapter(Context context, List<RecordList> data, ProjectBiz biz) {
        this.context = context;
        this.biz = biz;
        setData(data);
        inflater = LayoutInflater.from(context);
        isClick = new HashSet<>();
    }

    public void setData(List<RecordList> data) {
        // Null becomes an empty list, so getCount is 0; a given list is kept by reference and no
        // refresh is triggered here.
        this.data = data == null ? new ArrayList<RecordList>() : data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        RecordList recordList = data.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_record_list_item, null);
            holder = new ViewHolder();
            holder.tvOrder = (TextView) convertView.findViewById(R.id.order);
            holder.tvAmounts = (TextView) convertView.findViewById(R.id.amounts);
            holder.tvNumber = (TextView) convertView.findViewById(R.id.number);
            holder.tvName = (TextView) convertView.findViewById(R.id.name);
            holder.tvDate = (TextView) convertView.findViewById(R.id.date);
            holder.tvAmount = (TextView) convertView.findViewById(R.id.amount);
            holder.mLlparent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            holder.mLlchild = (LinearLayout) convertView.findViewById(R.id.ll_child);
            holder.mGo_drop = (ImageView) convertView.findViewById(R.id.go_drop);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvOrder.setText(recordList.order);
        holder.tvAmounts.setText(recordList.amounts);
        holder.tvNumber.setText(recordList.number);
        holder.tvName.setText(recordList.name);
        holder.tvDate.setText(recordList.date);
        holder.tvAmount.setText(recordList.amount);

        holder.mLlparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rush flips this position in isClick and requests a redraw; the lines below then
                // set the views at once from isGo, and the rebind from notifyDataSetChanged sets
                // them again from isClick.
                rush(position);
                if (isGo) {
                    holder.mGo_drop.setImageResource(R.drawable.ic_action_drop);
                    holder.mLlchild.setVisibility(View.VISIBLE);
                    isGo = false;
                } else {
                    holder.mGo_drop.setImageResource(R.drawable.ic_action_go);
                    holder.mLlchild.setVisibility(View.GONE);
                    isGo = true;
                }
            }
        });
        // Set on every bind so a recycled row does not keep the expanded state of the position it
        // showed before. Example: after tapping row 4 once, isClick is {4}; row 4 shows its child
        // and the drop icon, all others the go icon.
        holder.mLlchild.setVisibility(isClick.contains(position) ? View.VISIBLE : View.GONE);
        holder.mGo_drop.setImageResource(isClick.contains(position) ? R.drawable.ic_action_drop : R.drawable.ic_action_go);
        return convertView;
    }

    /**
     * Each call flips one position, removing it if present and adding it if absent, then rebinds
     * every visible row.
     */
    public void rush(int position) {
        if (isClick.contains(position)) {
            isClick.remove(position);
        } else {
            isClick.add(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RecordList getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView tvOrder;
        TextView tvAmounts;
        TextView tvNumber;
        TextView tvName;
        TextView tvDate;
        TextView tvAmount;
        LinearLayout mLlparent;
        LinearLayout mLlchild;
        ImageView mGo_drop;

    }

}
