/*
 * Fetches the logged-in user's records with a SOAP findInfo call keyed by phone and draws them as
 * one row per month with a bar. onCreate closes the screen when no one is logged in. Otherwise it
 * builds the SoapAsync and a dialog callback that reports back to this activity's onSuccess.
 * onSuccess either passes a nonzero state to the base class or rebuilds the chart from the result
 * array.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.entity.FindInfoResponse;
import com.example.k.mazhangpro.entity.LoginResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * The logged-in user's amount per month, one bar a month scaled against the largest amount.
 */
public class ChartActivity extends BaseActivity {
    LinearLayout mChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        mChart = (LinearLayout) findViewById(R.id.chart);
        LoginResponse login = App.me().login();
        if (login == null) {
            finish();
            return;
        }
        async = new SoapAsync(SERVICE_OREDR_RECORD, TNS_OREDR_RECORD);
        callback = new SoapDialogCallBack(this, async, this);
        SoapParams params = new SoapParams("findInfo");
        params.add("phone", login.phone);
        async.execute(params, callback);
    }

    @Override
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        // A nonzero state is handled by the base implementation; only state 0 is parsed here.
        if (response.state != 0) {
            super.onSuccess(data, response);
            return;
        }
        List<FindInfoResponse> rows = JSON.parseArray(data.getJSONArray("result").toString(), FindInfoResponse.class);
        // The first pass finds the largest Amount so each bar is a fraction of the full width.
        // Starting at 0 means negative amounts never raise it.
        float largest = 0;
        for (FindInfoResponse row : rows) {
            largest = Math.max(largest, row.Amount);
        }
        // The full bar is 200dp converted to pixels. For example, at density 2 it is 400px, and an
        // amount half of the largest gets 200px.
        float maxWidth = 200 * getResources().getDisplayMetrics().density;
        // Clearing first keeps a repeated response from stacking a second set of rows.
        mChart.removeAllViews();
        for (FindInfoResponse row : rows) {
            View item = View.inflate(this, R.layout.layout_chart_item, null);
            ((TextView) item.findViewById(R.id.month)).setText(row.Month + "月");
            // all amounts 0: 0/0 is NaN, which (int) turns into 0
            item.findViewById(R.id.bar).getLayoutParams().width = (int) (maxWidth * row.Amount / largest);
            ((TextView) item.findViewById(R.id.amount)).setText(String.format("￥%.2f", row.Amount));
            mChart.addView(item);
        }
    }
}
