/*
 * Lets a logged-in user enter a household number and query records for it over SOAP. The number
 * field offers locally saved numbers as a dropdown. The query button checks login and input, then
 * sends a "getWateAdd" request with the user's phone and the number. A successful reply replaces
 * the list contents, and the logo shows whenever the list is empty. The activity acts as the
 * adapter's row builder. Each row's pay button removes the record from the list, re-stores it
 * locally, opens the payment screen and posts the record on the event bus.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.alipay.AlipayActivity;
import com.example.k.mazhangpro.common.Json2EntityList;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.entity.GetWateAddResponse;
import com.example.k.mazhangpro.entity.HouseholdNumber;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.view.Holder;
import com.example.k.mazhangpro.view.HolderBuilder;
import com.example.k.mazhangpro.view.HolderListAdapter;
import com.example.k.mazhangpro.view.NumberEditText;
import com.litesuits.orm.LiteOrm;

import java.util.ArrayList;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class WaterActivity extends BaseActivity implements HolderBuilder {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are not set before it.
     */
    @Bind(R.id.number) NumberEditText mNumber;
    @Bind(R.id.logo) ImageView mLogo;
    @Bind(R.id.list) ListView mList;

    /**
     * Holds the current query results. onSuccess refills it and WaterHolder rows remove from it.
     */
    HolderListAdapter<GetWateAddResponse> adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water);
        ButterKnife.bind(this);
        // async and callback are inherited fields. Both must be set here, before any query,
        // because onQueryClick passes them to execute.
        async = new SoapAsync(
                "http://203.0.113.10:8181/web/services/WaterService",
                "http://soap.example"
        );
        callback = new SoapDialogCallBack(this, async, this);
        // The activity is passed both as context and as the holder builder, so inflateView and
        // createHolder below produce every row.
        mList.setAdapter(adapter = new HolderListAdapter<>(this, this));
    }

    @OnClick(R.id.number)
    void onNumberClick() {
        // The saved numbers are read on each tap, so numbers added after this screen opened are
        // offered too; picking one puts it in the field.
        ArrayList<String> numbers = new ArrayList<>();
        for (HouseholdNumber saved : App.me().orm().query(HouseholdNumber.class)) {
            numbers.add(saved.number);
        }
        mNumber.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, numbers));
        mNumber.showDropDown();
    }

    @OnTextChanged(R.id.number)
    void onNumberTextChanged() {
        // Any edit clears an error left by a failed check in onQueryClick.
        mNumber.setError(null);
    }

    @OnClick(R.id.query)
    void onQueryClick() {
        LoginResponse login = App.me().login();
        // With no logged-in user, the login screen opens and no request is sent, since the request
        // needs the user's phone.
        if (login == null) {
            startActivity(new Intent(this, LoginWebActivity.class));
            return;
        }

        String number = mNumber.getText().toString();
        // Emptiness is checked before format, so a blank field gets the empty-field error rather
        // than the format error.
        if (StringUtil.isEmpty(number)) {
            mNumber.setError("请输入户号");
            return;
        }

        if (!StringUtil.matchesNumber(number)) {
            mNumber.setError("户号格式不正确");
            return;
        }

        // The keyboard is hidden before the request so the results are not covered.
        App.me().hideInput(mNumber);
        SoapParams params = new SoapParams("getWateAdd");
        params.add("phone", login.phone);
        params.add("number", number);
        async.execute(params, callback);
    }

    @Override public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response)
            throws Exception {
        super.onSuccess(data, response);

        // Change notification is turned off so clear and addAll update the list without notifying.
        // The single notifyDataSetChanged below then redraws the list once.
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll(Json2EntityList.parse(data, GetWateAddResponse.class));
        adapter.notifyDataSetChanged();
        // The logo is the empty-state view. For example, a reply with zero records leaves the
        // adapter empty and shows the logo.
        mLogo.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override public View inflateView(Context context, int position) {
        // Every position uses the same row layout, so position is ignored here and in
        // createHolder.
        return View.inflate(context, R.layout.layout_water_query, null);
    }

    @Override public Holder createHolder(View view, int position) {
        return new WaterHolder(view);
    }

    public class WaterHolder extends Holder<GetWateAddResponse> {

        @Bind(R.id.number) TextView mNumber;
        @Bind(R.id.name) TextView mName;
        @Bind(R.id.date) TextView mDate;
        @Bind(R.id.money) TextView mMoney;

        public WaterHolder(@NonNull View view) { super(view); }

        /**
         * Keeps the item last bound to this row. Rows can be rebound to other positions, so the
         * pay button must act on the current item, not the first one.
         */
        GetWateAddResponse model;
        @Override public void onBind(GetWateAddResponse item) {
            model = item;
            mNumber.setText(item.number);
            mName.setText(item.name);
            mDate.setText(item.date);
            // Two decimals are always shown. For example, a money value of 12.5 is displayed as
            // "￥12.50".
            mMoney.setText(String.format("￥%.2f", item.money));
        }

        @OnClick(R.id.go_to_pay)
        void onAddToCarClick() {
            // Removing the last row leaves the list empty, so the keyboard is hidden and the logo
            // shown, as onSuccess does. The field is qualified with WaterActivity.this because
            // this holder has its own mNumber.
            adapter.remove(model);
            if (adapter.isEmpty()) {
                App.me().hideInput(WaterActivity.this.mNumber);
                mLogo.setVisibility(View.VISIBLE);
            }
            // Replace any stored copy of this record
            LiteOrm orm = App.me().orm();
            orm.delete(model);
            orm.save(model);
            startActivity(new Intent(WaterActivity.this, AlipayActivity.class));
            // The record is posted with this tag string, so only subscribers registered under the
            // same tag receive it.
            EventBus.getDefault().post(model, "WaterActivity.onAddToCarClick");
        }
    }

}
