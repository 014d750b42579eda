/*
 * Lists approval steps for a schedule query, one row per Query, showing the approval result,
 * approver name, opinion and time, each after a Chinese label. The list starts empty and is filled
 * through clear, add and addAll, none of which refresh the view, so callers call
 * notifyDataSetChanged after changing it. Rows are recycled through a ViewHolder kept in the
 * view's tag.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.Query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ScheduleQueryAdapter extends BaseAdapter {
    private List<Query> list;
    private final Context context;

    public ScheduleQueryAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public Query getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.activity_schedule_itme, null);
            viewHolder = new ViewHolder();
            viewHolder.spjg = (TextView) view.findViewById(R.id.sp_jg);
            viewHolder.sprxm = (TextView) view.findViewById(R.id.sprxm);
            viewHolder.spyj = (TextView) view.findViewById(R.id.spyj);
            viewHolder.spsj = (TextView) view.findViewById(R.id.spsj);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }
        final Query item = list.get(position);
        // Maps the status code: "1" pass, "2" not pass, "3" returned, "4" other; any other code
        // leaves re empty, so only the label shows. The code must not be null, since equals is
        // called on it.
        String re = "";
        if (item.getSphjztdm().equals("1")){
            re = "通过";
        }else if (item.getSphjztdm().equals("2")){
            re = "不通过";
        }else if (item.getSphjztdm().equals("3")){
            re = "退回";
        }else if (item.getSphjztdm().equals("4")){
            re = "其他";
        }
        viewHolder.spjg.setText("审批（处理）："+re);
        // By string concatenation, a null approver, opinion or time is shown as the text null
        // after its label.
        viewHolder.sprxm.setText("审批人姓名："+item.getSprxm());
        viewHolder.spyj.setText("审批意见："+item.getSpyj());
        viewHolder.spsj.setText("审批时间："+item.getSpsj());
        return view;
    }

    class ViewHolder {
        TextView spjg;
        TextView sprxm;
        TextView spsj;
        TextView spyj;
    }
    public void clear() {
        list.clear();
    }
    /**
     * Returns whether the list changed, as List.addAll does.
     */
    public boolean addAll(Collection<? extends Query> collection) {
        return list.addAll(collection);
    }
    public boolean add(Query object) {
        return list.add(object);
    }
}
