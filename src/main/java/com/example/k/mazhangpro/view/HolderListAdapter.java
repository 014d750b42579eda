/*
 * ArrayAdapter over items of type T whose rows come from a HolderBuilder. For a recycled row,
 * getView takes the holder from its tag and rebinds it to the item at the current position instead
 * of inflating again.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * Rows are inflated and their holders created by the builder; each row keeps its holder as tag.
 */
public class HolderListAdapter<T> extends ArrayAdapter<T> {
    HolderBuilder builder;

    public HolderListAdapter(Context context, HolderBuilder builder) {
        // Resource id 0 is never used: getView is overridden and never calls the superclass
        // version that would inflate it.
        super(context, 0);
        this.builder = builder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder<T> holder;
        if (convertView == null) {
            convertView = builder.inflateView(getContext(), position);
            holder = builder.createHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (Holder<T>) convertView.getTag();
        }
        holder.onBind(getItem(position));
        return convertView;
    }
}
