/*
 * Lists the water bills stored as GetWateAddResponse rows with their total. It pays them as one
 * order through the payment SDK's PayTask and deletes them from the store once paid. load()
 * rereads the store and recomputes bills and total. It runs on create, when an event tagged
 * WaterActivity.onAddToCarClick reaches onAddToCar, and after a payment. Success comes either from
 * the PayTask result, posted back to the UI thread, or from a PAY_RECALL broadcast with state 0,
 * and both end in paid().
 */
package com.example.k.mazhangpro.alipay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.BaseActivity;
import com.example.k.mazhangpro.entity.GetWateAddResponse;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Pays the water bills kept in the store (put there by WaterActivity).
 */
public class AlipayActivity extends BaseActivity {
    ListView mList;
    TextView mTotal;
    List<GetWateAddResponse> bills;
    float total;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("0".equals(intent.getStringExtra("state"))) {
                // The broadcast path pays whatever bills were loaded when it arrives.
                paid(bills);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        mList = (ListView) findViewById(R.id.list);
        mTotal = (TextView) findViewById(R.id.total);
        findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // Stays registered for the activity's lifetime and is unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("PAY_RECALL"));
        load();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Subscriber(tag = "WaterActivity.onAddToCarClick")
    public void onAddToCar(GetWateAddResponse bill) {
        load();
    }

    void load() {
        bills = App.me().orm().query(GetWateAddResponse.class);
        List<String> rows = new ArrayList<>();
        total = 0;
        for (GetWateAddResponse bill : bills) {
            rows.add(bill.number + " " + bill.name + " " + String.format("￥%.2f", bill.money));
            total += bill.money;
        }
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        mTotal.setText(String.format("合计：￥%.2f", total));
    }

    void pay() {
        if (bills.isEmpty()) {
            App.me().toast("没有待缴账单");
            return;
        }
        // Captures the bills being paid, so a reload during payment does not change which rows are
        // deleted.
        final List<GetWateAddResponse> paying = bills;
        List<String> ids = new ArrayList<>();
        for (GetWateAddResponse bill : paying) {
            ids.add(bill.oderId);
        }
        // All bill ids go into one out_trade_no separated by commas, and total_fee is the summed
        // total with two decimals. For example, bills of 12.5 and 30 give total_fee=42.50.
        final String order = "out_trade_no=" + TextUtils.join(",", ids)
                + "&total_fee=" + String.format("%.2f", total) + "&subject=水费";
        // PayTask.pay blocks, so it runs on a new thread, and its result is handled back on the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                final String result = new PayTask(AlipayActivity.this).pay(order, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a result containing resultStatus={9000} counts as paid; any other
                        // or null result shows a failure toast.
                        if (result != null && result.contains("resultStatus={9000}")) {
                            paid(paying);
                        } else {
                            App.me().toast("支付失败");
                        }
                    }
                });
            }
        }.start();
    }

    void paid(List<GetWateAddResponse> paidBills) {
        for (GetWateAddResponse bill : paidBills) {
            App.me().orm().delete(bill);
        }
        load();
        App.me().toast("支付成功");
    }
}
