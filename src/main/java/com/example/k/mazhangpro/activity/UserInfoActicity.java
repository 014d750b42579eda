/*
 * Loads and edits the signed-in user's profile through one AsyncHttpDialog subclass, OnLogin. The
 * action field records which request is in flight: 1 for the getUserInfo load started in onCreate,
 * 2 for the upUserInfo save started by onSaveClick. The shared onSuccess switches on that value.
 * The town and village picked on TownListActivity arrive as EventBus messages and are kept in zhen
 * and cun until a save sends them.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.Town;
import com.example.k.mazhangpro.entity.UserInfoResponse;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserInfoActicity extends BaseActivity {

    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.idcard)
    TextView mIdcard;
    @Bind(R.id.cunzen)
    TextView mCunzen;
    @Bind(R.id.phone)
    TextView mPhone;
    @Bind(R.id.real_name)
    TextView mRealName;

    private OnLogin onLogin;
    String id;

    // 1: 加载用户信息, 2: 保存用户信息
    int action;
    LoginResponse login;
    String zhen;
    String cun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        onLogin = new OnLogin(this);
        login = App.me().login();
        Log.i("loginRequest is  ", String.valueOf(login));
        if (login != null) {
            action = 1;
            onLogin.getLogin(login.uuid);
        } else {
            startActivity(new Intent(this, LoginWebActivity.class));
        }
    }


    //保存编辑到用户信息

    @OnClick(R.id.save)
    void onSaveClick() {
        boolean doExecute = true;
        String name = mName.getText().toString();
        String realName = mRealName.getText().toString();
        // These hold whatever the town picker last posted, and they stay null if nothing was
        // picked while this screen was open.
        String zName = zhen;
        String cName = cun;
        // An empty user name puts an error on the field and blocks the save. The real name is not
        // checked.
        if (StringUtil.isEmpty(name)) {
            doExecute = false;
            mName.setError("请输入用户名");
        }
        // Read again: the screen may have opened before the user signed in.
        login = App.me().login();
        if (doExecute && login == null) {
            doExecute = false;
            startActivity(new Intent(this, LoginWebActivity.class));
        }
        if (doExecute) {
            action = 2;
            App.me().hideInput(getWindow());
            onLogin.update(login.uuid, name,realName,zName,cName);
        }
    }


    //选择村镇
    @OnClick(R.id.cunzen)
    void ontown() {
        startActivity(new Intent(this, TownListActivity.class));
    }


    //返回用户详情信息
    void initUserInfo(UserInfoResponse userInfo) {
        mName.setText(userInfo.userName);
        mIdcard.setText(userInfo.idcard);
        mPhone.setText(userInfo.phone);
        mRealName.setText(userInfo.realName);
        // String concatenation turns a null town or village into the text "null". For example,
        // town "A" with a null village gives "Anull", which the indexOf test replaces with a
        // blank.
        String townAndVillage = userInfo.town + userInfo.village;

        if (townAndVillage != null && townAndVillage.indexOf("null") == -1) {
            mCunzen.setText(townAndVillage);
        } else {
            mCunzen.setText(" ");
        }

    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    /**
     * Only the display changes here. The separate zhen and cun messages supply the values that a
     * save sends.
     */
    @Subscriber(tag = "TownListActivity.onTownSuccess")
    void addTown(Town town) {
        mCunzen.setText(town.getZ_name());
    }
    @Subscriber(tag = "TownListActivity.onZhenSuccess")
    void addZhen(String zhen) {
        this.zhen = zhen;
    }

    @Subscriber(tag = "TownListActivity.onCunSuccess")
    void addCun(String cun) {
        this.cun = cun;
    }
    private class OnLogin extends AsyncHttpDialog {

        public OnLogin(Context context) {
            super(context);
        }

        private void getLogin(String id) {
            // post takes the endpoint path, followed by key and value strings in turn.
            post("registerController.do?getUserInfo", "objId", id);
        }

        private void update(String objId, String userName, String realName,String zName,String cName) {
            post("registerController.do?upUserInfo", "objId", objId, "userName", userName, "realName", realName,"zName",zName,"cName",cName);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            String result;
            // A reply whose success text is not "true" is ignored, and the screen stays as it is.
            if (apiMsg.getSuccess().equals("true")) {
                switch (action) {
                    case 1:
                        result = apiMsg.getObj();
                        Log.i("This result is", result);
                        initUserInfo(JSON.parseObject(result, UserInfoResponse.class));
                        break;
                    // The name is read from the field when the reply arrives and is posted under
                    // the tag that UserCenterActivity.changeUserName listens for. The screen then
                    // closes.
                    case 2:
                        App.me().toast(apiMsg.getMsg());
                        EventBus.getDefault().post(mName.getText().toString(), "UserInfoActivity.ChangeUserName");
                        Log.d("RegOne", "UserInfoActivity:ChangeUserName");
                        finish();
                        break;
                }

            }
        }
    }
}
