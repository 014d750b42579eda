/*
 * Queries a bill by number with a SOAP getBillInfo call and shows the bill number and amount due.
 * title(), hint() and prefill() are read once in onCreate; a subclass overrides them to change the
 * header, the hint and the prefilled number. The query button checks the input, hides the keyboard
 * and runs the call, and the dialog callback routes the reply to onSuccess.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.entity.GetBillInfoResponse;
import com.example.k.mazhangpro.entity.LoginResponse;

import org.json.JSONObject;

/**
 * Queries the bill of a phone number (TelecomActivity: of a broadband account) with SOAP getBillInfo.
 */
public class PhoneCostActivity extends BaseActivity {
    EditText mNumber;
    TextView mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cost);
        ((TextView) findViewById(R.id.header_title)).setText(title());
        mNumber = (EditText) findViewById(R.id.number);
        mResult = (TextView) findViewById(R.id.result);
        mNumber.setHint(hint());
        LoginResponse login = App.me().login();
        if (login != null) {
            // Only a signed-in user gets a prefill; a subclass returning null leaves the field
            // empty.
            mNumber.setText(prefill(login));
        }
        async = new SoapAsync(SERVICE_PHONE, TNS_MOB);
        callback = new SoapDialogCallBack(this, async, this);
        findViewById(R.id.query).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query();
            }
        });
    }

    String title() {
        return "电话费查询";
    }

    String hint() {
        return "请输入号码";
    }

    String prefill(LoginResponse login) {
        return login.phone;
    }

    void query() {
        String number = mNumber.getText().toString();
        // Blank or whitespace-only input shows the hint as an error on the field and sends
        // nothing.
        if (StringUtil.isEmpty(number)) {
            mNumber.setError(hint());
            return;
        }
        App.me().hideInput(mNumber);
        SoapParams params = new SoapParams("getBillInfo");
        params.add("number", number);
        async.execute(params, callback);
    }

    @Override
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        // The base class runs for every reply; the result is shown only for state 0.
        super.onSuccess(data, response);
        if (response.state == 0) {
            GetBillInfoResponse bill = JSON.parseObject(data.getJSONObject("result").toString(), GetBillInfoResponse.class);
            // billAmt is parsed as an integer and divided by 100. For example, 12345 is shown as
            // 123.45.
            mResult.setText("账单号：" + bill.billNo + "\n应缴金额：￥"
                    + String.format("%.2f", Integer.parseInt(bill.billAmt) / 100f));
        }
    }
}
