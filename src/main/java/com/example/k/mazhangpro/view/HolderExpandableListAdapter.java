/*
 * Expandable list adapter that keeps its groups in a list, asks each group for its children
 * through Expandable, and lets a HolderExpandableBuilder create the row views and holders. A new
 * row view stores its holder as its tag; a recycled view reuses that tag, and onBind refills it
 * with the current group or child plus the expanded or last-child flag. Callers change the data
 * with clear and addAll and must notify the adapter themselves, because neither method does.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HolderExpandableListAdapter<G extends Expandable<C>, C> extends BaseExpandableListAdapter {
    Context context;
    HolderExpandableBuilder builder;
    List<G> groups = new ArrayList<>();

    public HolderExpandableListAdapter(Context context, HolderExpandableBuilder builder) {
        this.context = context;
        this.builder = builder;
    }

    public void clear() {
        groups.clear();
    }

    /**
     * Appends after the existing groups; call clear first to replace them.
     */
    public void addAll(List<G> list) {
        groups.addAll(list);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getChildrenCount();
    }

    @Override
    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChild(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so ids shift as groups are added or
        // removed.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0, so a child is
        // unique only together with its group position.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HolderExpandable<G> holder;
        if (convertView == null) {
            convertView = builder.inflateGroupView(context, groupPosition);
            holder = builder.createGroupHolder(convertView, groupPosition);
            convertView.setTag(holder);
        } else {
            // Recycled group views come only from group rows, so the tag is the holder that
            // createGroupHolder made.
            holder = (HolderExpandable<G>) convertView.getTag();
        }
        holder.onBind(getGroup(groupPosition), isExpanded);
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        HolderExpandable<C> holder;
        if (convertView == null) {
            convertView = builder.inflateChildView(context, groupPosition, childPosition);
            holder = builder.createChildHolder(convertView, groupPosition, childPosition);
            convertView.setTag(holder);
        } else {
            // Likewise, a recycled child view carries the holder that createChildHolder made.
            holder = (HolderExpandable<C>) convertView.getTag();
        }
        holder.onBind(getChild(groupPosition, childPosition), isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
