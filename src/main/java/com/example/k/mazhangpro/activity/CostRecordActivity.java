/*
 * Shows the logged-in user's payment records as an expandable list, where each group is a payment
 * and its children are the detail entries. onCreate requires a login, otherwise it finishes at
 * once. findListPay resets to page 1 and sends a SOAP request through the dialog callback.
 * onSuccess parses the reply, replaces or appends list items, and decides whether scrolling to the
 * end should load more through findListPayMore. The page field carries paging state between these
 * calls, and this activity also acts as the adapter's view and holder factory.
 */
package com.example.k.mazhangpro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.entity.FindListPayResponse;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.listener.OnScrollLastItemListener;
import com.example.k.mazhangpro.listener.OnScrollListener;
import com.example.k.mazhangpro.view.HolderExpandable;
import com.example.k.mazhangpro.view.HolderExpandableBuilder;
import com.example.k.mazhangpro.view.HolderExpandableListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CostRecordActivity extends BaseActivity implements HolderExpandableBuilder, OnScrollLastItemListener {
    /**
     * Taken from the app in onCreate; its phone number identifies the user in every request.
     */
    LoginResponse login;
    @Bind(R.id.list) ExpandableListView mList;
    @Bind(R.id.logo) ImageView mLogo;
    /**
     * Next page to request: set to 1 by findListPay, incremented after each full page of 10, and
     * set to -1 once a shorter page shows there is no more data.
     */
    int page;
    HolderExpandableListAdapter<FindListPayResponse, FindListPayResponse.Info> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_list);
        ButterKnife.bind(this);
        login = App.me().login();
        if (login != null) {
            // The SOAP client and dialog callback are created only when a user is logged in, so
            // every later request depends on this branch having run.
            async = new SoapAsync("http://203.0.113.10:8181/web/services/OredrRecordService",
                    "http://oredrRecord.ws.service.example");
            callback = new SoapDialogCallBack(this, async, this);
            findListPay();
        } else {
            finish();
        }
    }
    /**
     * The adapter is created once and reused; it is reattached to the list on each reload.
     */
    void findListPay() {
        page = 1;
        if (adapter == null) {
            adapter = new HolderExpandableListAdapter<>(this, this);
        }
        mList.setAdapter(adapter);
        SoapParams params = new SoapParams("findListPay");
        params.add("phone", login.phone);
        params.add("page", "1");
        params.add("num", "10");
        async.execute(params, callback);
    }
    /**
     * Requests the current page value and passes this activity itself as the callback rather than
     * the dialog callback used by the first load.
     */
    void findListPayMore() {
        SoapParams params = new SoapParams("findListPay");
        params.add("phone", login.phone);
        params.add("page", String.valueOf(page));
        params.add("num", "10");
        async.execute(params, this);
    }
    @OnClick(R.id.chart)
    void onChartClick() {
        startActivity(new Intent(this, ChartActivity.class));
    }
    @OnClick(R.id.logo)
    void onLogoClick() {
        findListPay();
    }

    @Override
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        // A state of 0 means success; the reply's "result" array holds one payment per element.
        if (response.state == 0) {
            // Captured before page is changed below, so the first-group expansion still applies to
            // a first-page load.
            boolean firstPage = page == 1;
            List<FindListPayResponse> list = new ArrayList<>();
            String str = data.toString();
            Log.d("RegOne","str:"+str);

            JSONArray resArray = data.getJSONArray("result");
            for(int i=0;i<resArray.length();i++){
                // Each element is read as a string and parsed by fastjson into a payment record.
                String o = resArray.getString(i);
                FindListPayResponse pay = JSON.parseObject(o, FindListPayResponse.class);
                list.add(pay);
                Log.d("RegOne","pay:"+pay);

            }

            for (FindListPayResponse item : list) {
                // Each payment's info field is a JSON array string; parsing it into _info gives
                // the child rows shown under that group.
                item._info = JSON.parseArray(item.info, FindListPayResponse.Info.class);

            }
            // A first-page load replaces the current items, and later pages append. For example,
            // tapping the logo after three pages resets page to 1 and clears the 30 items before
            // adding the new 10.
            if (page == 1 && !adapter.isEmpty()) {
                adapter.clear();
            }
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
            // For example, a page of 10 items keeps the scroll listener and moves page from 1 to
            // 2, while a page of 7 removes the listener and sets page to -1, which ends paging.
            if (list.size() >= 10) {
                mList.setOnScrollListener(new OnScrollListener(this));
                page++;
            } else {
                mList.setOnScrollListener(null);
                page = -1;
            }
            // expandGroup(int, boolean) needs API 14, so the first group is expanded only on those
            // versions, after layout through post, and the count is checked again when the
            // runnable runs.
            if (firstPage && mList.getCount() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mList.post(new Runnable() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    public void run() {
                        if (mList.getCount() > 0) {
                            mList.expandGroup(0, true);
                        }
                    }
                });
            }
        } else {
            // Any non-zero state shows the no-records toast and leaves the list unchanged.
            App.me().toast("您当前没有消费记录");
        }
        // The logo serves as the empty-state view, and tapping it reloads the first page.
        mLogo.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
    @Override
    public View inflateGroupView(Context context, int groupPosition) {
        return View.inflate(context, R.layout.layout_record_group, null);
    }
    @Override
    public HolderExpandable createGroupHolder(View view, int groupPosition) {
        return new OrderRecordHolder(view);
    }
    @Override
    public View inflateChildView(Context context, int groupPosition, int childPosition) {
        return View.inflate(context, R.layout.layout_record_child, null);
    }
    @Override
    public HolderExpandable createChildHolder(View view, int groupPosition, int childPosition) {
        return new OrderRecordInfoHolder(view);
    }
    @Override
    public void onScrollLastItem(AbsListView view) {
        // page > 0 means more pages exist, and the status check stops a second request from
        // starting while one is still running.
        if (page > 0 && async.getStatus() != AsyncTask.Status.RUNNING) {
            findListPayMore();
        }
    }
    public class OrderRecordHolder extends HolderExpandable<FindListPayResponse> {
        @Bind(R.id.order) TextView mOrder;
        @Bind(R.id.amounts) TextView mAmounts;
        @Bind(R.id.action) ImageView mAction;
        public OrderRecordHolder(@NonNull View view) {
            super(view);
        }
        @Override
        public void onBind(FindListPayResponse item, boolean isExpandedOrIsLastChild) {
            mOrder.setText(item.typename);
            // amounts goes through Float.valueOf and is shown with two decimals; for example, 12.5
            // is shown as ￥12.50.
            mAmounts.setText(String.format("￥%.2f", Float.valueOf(item.amounts)));
            // The drop icon is shown when the flag is true and the go icon when it is false.
            if (isExpandedOrIsLastChild) {
                mAction.setImageResource(R.drawable.ic_action_drop);
            } else {
                mAction.setImageResource(R.drawable.ic_action_go);
            }
        }
    }
    public class OrderRecordInfoHolder extends HolderExpandable<FindListPayResponse.Info> {
        @Bind(R.id.number) TextView mNumber;
        @Bind(R.id.date) TextView mDate;
        @Bind(R.id.amount) TextView mAmount;
        @Bind(R.id.number_text) TextView number_text;
        public OrderRecordInfoHolder(@NonNull View view) {
            super(view);
        }
        @Override
        public void onBind(FindListPayResponse.Info item, boolean isExpandedOrIsLastChild) {
            // A code exactly 11 characters long gets the phone-number label; a null code or any
            // other length gets the account-number label.
            if(item.code!=null&&item.code.length()==11){
                number_text.setText("手机号：");
            }else {
                number_text.setText("户号：");
            }
            mNumber.setText(item.code);
            // sj is parsed as a twelve-digit year-month-day-hour-minute value and shown with
            // dashes and a colon; if parsing fails, the date text is left unchanged.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            try {
                Date date =format.parse(item.sj);
                mDate.setText(format1.format(date));
            } catch (ParseException e) {

                e.printStackTrace();
            }
            mAmount.setText(String.format("￥%.2f", Float.valueOf(item.amount)));
            }
    }
}
