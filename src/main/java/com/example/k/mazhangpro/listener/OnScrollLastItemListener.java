/*
 * Single-method callback that receives the AbsListView that triggered it.
 */
package com.example.k.mazhangpro.listener;

import android.widget.AbsListView;

public interface OnScrollLastItemListener {

    void onScrollLastItem(AbsListView scrollerView);
}
