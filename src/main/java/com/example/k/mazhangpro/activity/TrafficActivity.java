package com.example.k.mazhangpro.activity;

import android.os.Bundle;

/**
 * The portal's traffic page, shown by WebViewActivity (mark "traffic").
 */
public class TrafficActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("mark", "traffic");
        super.onCreate(savedInstanceState);
    }
}
