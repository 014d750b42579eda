/*
 * Saves a household number with its description through the app's ORM, after checking that both
 * inputs are non-empty.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.common.StringUtil;
import com.example.k.mazhangpro.entity.HouseholdNumber;

public class AddNumberActivity extends BaseActivity {
    @Bind(R.id.number)EditText mNumber;
    @Bind(R.id.desc)EditText mDesc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_number);
        ButterKnife.bind(this);
    }



    @OnClick(R.id.save)
    void onSaveClick(){
        String number = mNumber.getText().toString();
        String desc = mDesc.getText().toString();
        if (StringUtil.isEmpty(number)){
            mNumber.setError("请输入户号");
        }
        if (StringUtil.isEmpty(desc)){
            mDesc.setError("请输入备注");
        }
        if (StringUtil.isEmpty(number) || StringUtil.isEmpty(desc)){
            return;
        }
        HouseholdNumber saved = new HouseholdNumber();
        saved.number = number;
        saved.desc = desc;
        App.me().orm().save(saved);
        App.me().toast("保存成功");


    }
}
