/*
 * Shows each AllVillage's villageName in a row inflated from layout_village_item.
 */
package com.example.k.mazhangpro.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.AllVillage;

/**
 * Lists village names.
 */
public class GetAllVillageAdapter extends ArrayAdapter<AllVillage> {

    public GetAllVillageAdapter(Context context) {
        super(context, R.layout.layout_village_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row's root view is cast straight to TextView below, so layout_village_item must
            // be a bare TextView. Recycled rows are reused as they are.
            convertView = View.inflate(getContext(), R.layout.layout_village_item, null);
        }
        ((TextView) convertView).setText(getItem(position).getVillageName());
        return convertView;
    }
}
