package com.example.k.mazhangpro.activity;

import android.os.Bundle;

import com.example.k.mazhangpro.R;

/**
 * The user's applications and their progress: hosts AffairsRecordFragment.
 */
public class ProgressDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress_detail);
    }
}
