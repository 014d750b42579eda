package com.example.k.mazhangpro.activity;

import android.os.Bundle;

/**
 * The portal's express query page, shown by WebViewActivity (mark "express").
 */
public class ExpressQueryActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("mark", "express");
        super.onCreate(savedInstanceState);
    }
}
