package com.example.k.mazhangpro.view;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

public abstract class HolderExpandable<T> {

    public HolderExpandable(@NonNull View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * isExpandedOrIsLastChild: for a group row, whether it is expanded; for a child row, whether
     * it is the group's last child.
     */
    public abstract void onBind(T item, boolean isExpandedOrIsLastChild);
}
