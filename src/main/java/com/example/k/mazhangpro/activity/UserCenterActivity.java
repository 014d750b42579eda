/*
 * Shows the signed-in user's name and avatar, and opens the profile, cost record and login
 * screens. When a login exists, onCreate sends a SOAP getUserInfo request for that login's phone,
 * and onSuccess shows the returned user name. The avatar is read from the image file at
 * FILEPATHIMG when that file exists, otherwise a built-in default is used. EventBus subscribers
 * refresh the avatar and the name when other screens change them.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapDialogCallBack;
import com.example.k.mazhangpro.common.SoapParams;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.UserInfoResponse;
import com.example.k.mazhangpro.view.CircleImageView;

import java.io.File;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class UserCenterActivity extends BaseActivity {

    CircleImageView mHead;
    TextView mName;
    LoginResponse login;
    public Drawable drawable;

    private static final int REQUESTCODE_PICK = 0;
    private static final int REQUESTCODE_CUTTING = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        //头像
        mHead = (CircleImageView)findViewById(R.id.user_head);
        mName = (TextView) findViewById(R.id.user_name);
        // mHead and mName carry no @Bind, so they are looked up by hand above, and ButterKnife
        // only attaches the click handlers here.
        ButterKnife.bind(this);
        login=App.me().login();
        // With no stored login, no request is sent and the avatar and name stay as the layout
        // defines them.
        if (login != null) {
            async = new SoapAsync("http://203.0.113.10:8181/web/services/OnlineUserService",
                    "http://userinfo.ws.service.example");
            callback = new SoapDialogCallBack(this, async, this);
            SoapParams params = new SoapParams("getUserInfo");
            params.add("phone", login.phone);
            async.execute(params, callback);

            // 使用本地保存的头像，没有则用默认头像
            File f = new File(FILEPATHIMG);
            if (f.exists()) {
                Bitmap bm = BitmapFactory.decodeFile(FILEPATHIMG);
                drawable = new BitmapDrawable(null, bm);
                mHead.setImageDrawable(drawable);

            } else {
                mHead.setImageResource(R.drawable.head_lyf);
            }
        }
    }


    //个人信息

    @OnClick(R.id.user_info)
    void onInfoClick() {
        startActivity(new Intent(this, UserInfoActicity.class));
    }

    //费用记录

    @OnClick(R.id.cost_record)
    void onCostClick() {
        startActivity(new Intent(this, CostRecordActivity.class));
    }

    /**
     * The posted path is not used and the image is read again from FILEPATHIMG, so the sender must
     * write the new avatar there before posting.
     */
    @Subscriber(tag = "MainActivity.onChangeHeader")
    void onChangeHeader(String path) {
        Bitmap bm = BitmapFactory.decodeFile(FILEPATHIMG);
        Drawable drawable = new BitmapDrawable(null, bm);
        mHead.setImageDrawable(drawable);
    }

    //改变名字
    @Subscriber(tag = "UserInfoActivity.ChangeUserName")
    void changeUserName(String name) {
        Log.d("RegOne","userInfo.username:"+"userInfo.username");
        mName.setText(name);
    }

    //退出登录

    @OnClick(R.id.logout)
    void onLogoutClick() {
        // The stored login is cleared before the login screen opens. finish removes this screen,
        // so pressing back cannot return to a signed-out user center.
        App.me().logout();
        startActivity(new Intent(this, LoginWebActivity.class));
        finish();
    }

    void initUserInfo(UserInfoResponse userInfo) {
        mName.setText(userInfo.userName);
    }

    @Override
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception
    {
        super.onSuccess(data,response);
        // State 0 counts as success: the "result" object of the reply is parsed into
        // UserInfoResponse, and only its userName is shown. Any other state reloads the saved
        // avatar instead. If the file cannot be decoded, decodeFile returns null and the current
        // image is kept.
        if (response.state == 0)
        {
            UserInfoResponse userInfo = JSON.parseObject(data.getJSONObject("result").toString(), UserInfoResponse.class);
            initUserInfo(userInfo);
        } else {
            Bitmap bm= BitmapFactory.decodeFile(FILEPATHIMG);
            if (bm != null) {
                drawable = new BitmapDrawable(null,bm);
                mHead.setImageDrawable(drawable);
            }
        }
    }
}
