/*
 * Lists projects in a ListView, each row showing the project name, hall, time and progress text of
 * a Project entry. Rows are recycled through a ViewHolder held in the view's tag. Tapping a row's
 * parent layout opens ProgressDetailActivity. rush keeps a set of toggled positions and redraws
 * the list, but getView fills each row the same way whatever that set holds.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.ProgressDetailActivity;
import com.example.k.mazhangpro.biz.ProjectBiz;
import com.example.k.mazhangpro.entity.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ProgressAdapter extends BaseAdapter {
    /**
     * Never null after construction: setData substitutes an empty list, so getCount returns 0
     * instead of failing.
     */
    List<Project> data;
    Context context;
    ProjectBiz biz;
    LayoutInflater inflater;
    /**
     * Positions toggled by rush; a position is present after an odd number of calls for it.
     */
    HashSet<Integer> isClick;
    public boolean isGo = true;

    public ProgressAdapter(List<Project> data, Context context, ProjectBiz biz) {
        this.context = context;
        this.biz = biz;
        setData(data);
        inflater = LayoutInflater.from(this.context);
        isClick = new HashSet<>();
    }

    public void setData(List<Project> data) {
        // A given list is kept by reference, not copied; setData does not refresh the view, so a
        // caller replacing data after construction must call notifyDataSetChanged.
        this.data = data == null ? new ArrayList<Project>() : data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Project project = data.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_pregress_item, null);
            holder = new ViewHolder();
            holder.tvProject = (TextView) convertView.findViewById(R.id.project_text);
            holder.tvHall = (TextView) convertView.findViewById(R.id.hall);
            holder.tvTime = (TextView) convertView.findViewById(R.id.time);
            holder.tvProgress = (TextView) convertView.findViewById(R.id.progress);
            holder.mLlparent = (LinearLayout) convertView.findViewById(R.id.ll_parent);
            holder.mLlchild = (LinearLayout) convertView.findViewById(R.id.ll_child);
            holder.mGo_drop = (ImageView) convertView.findViewById(R.id.go_drop);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvProject.setText(project.project);
        holder.tvHall.setText(project.hall);
        holder.tvTime.setText(project.time);
        holder.tvProgress.setText(project.progress);

        holder.mLlparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so every row opens the same detail screen with no
                // data about the tapped project.
                context.startActivity(new Intent(context, ProgressDetailActivity.class));
            }
        });
        return convertView;
    }

    /**
     * Example: rush(2) on an empty set gives {2}, and a second rush(2) empties it again; each call
     * redraws all visible rows.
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
    public Project getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView tvProject;
        TextView tvProgress;
        TextView tvHall;
        TextView tvTime;
        TextView tvId;
        LinearLayout mLlparent;
        LinearLayout mLlchild;
        ImageView mGo_drop;

    }

}
