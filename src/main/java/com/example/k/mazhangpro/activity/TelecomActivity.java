package com.example.k.mazhangpro.activity;

import com.example.k.mazhangpro.entity.LoginResponse;

/**
 * The broadband bill: PhoneCostActivity's query for a broadband account number.
 */
public class TelecomActivity extends PhoneCostActivity {

    @Override
    String title() {
        return "宽带费用查询";
    }

    @Override
    String hint() {
        return "请输入宽带账号";
    }

    @Override
    String prefill(LoginResponse login) {
        return null;
    }
}
