/*
 * Collects free-text feedback from a logged-in user and sends it, with the user's phone number, as
 * a SOAP "feedBack" call. onCreate must run first. It reads the current login and builds the async
 * client and dialog callback that the save handler uses later. When nobody is logged in, it closes
 * the screen instead. The screen closes after a reply whose state is 1. Any other state leaves it
 * open after the base handling.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.entity.LoginResponse;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {


    @Bind(R.id.content)
    EditText mContent;

    LoginResponse login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        login = App.me().login();
        // Finishing here when login is null is what lets onSaveClick read login.phone without a
        // null check.
        if (login != null) {
            async = new SoapAsync("http://203.0.113.10:8181/web/services/VerificationService", "http://verification.ws.service.example");
            callback = new SoapDialogCallBack(this, async, this);
        } else finish();
    }

    @OnClick(R.id.save)
    void onSaveClick() {
        String content = mContent.getText().toString();
        // Empty content, as StringUtil.isEmpty judges it, only shows a toast, so no request is
        // sent.
        if (StringUtil.isEmpty(content))
            App.me().toast("内容不能为空");
        else {
            // The keyboard is hidden before the request starts, so it does not stay over the
            // dialog driven by callback.
            App.me().hideInput(getWindow());
            SoapParams params = new SoapParams("feedBack");
            params.add("phone", login.phone);
            params.add("content", content);
            async.execute(params, callback);
        }


    }

    @Override
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        // The base class handles the reply first, and only state 1 then closes the screen.
        super.onSuccess(data, response);
        if (response.state == 1) {
            finish();
        }
    }
}
