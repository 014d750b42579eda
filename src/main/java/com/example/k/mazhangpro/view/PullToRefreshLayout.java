/*
 * Local name for the library's classic pull-to-refresh frame; it adds only the two constructors,
 * so layouts can refer to it.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * ultra-ptr's classic frame, which installs its own header.
 */
public class PullToRefreshLayout extends PtrClassicFrameLayout {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
