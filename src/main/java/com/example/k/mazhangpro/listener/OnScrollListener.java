/*
 * Bridges AbsListView scroll callbacks to the one OnScrollLastItemListener passed to the
 * constructor.
 */
package com.example.k.mazhangpro.listener;

import android.widget.AbsListView;

/**
 * Calls onScrollLastItem when scrolling stops with the last row visible.
 */
public class OnScrollListener implements AbsListView.OnScrollListener {
    OnScrollLastItemListener listener;

    public OnScrollListener(OnScrollLastItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only on the change to idle, not while scrolling, so one fling to the bottom yields
        // one call. An empty list has count 0 and last visible position -1, so it matches as well.
        if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            listener.onScrollLastItem(view);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
