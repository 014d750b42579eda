/*
 * Loads a service item's required materials with findItemInfo, and on apply submits the selected
 * material ids with saveItemApply. One Guide object sends both requests, so action has to be set
 * before each post. A successful application is saved as an AffairsRecord in the LiteOrm store. It
 * is then announced on the event bus with the tag SubmitItemApply, and the screen closes.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.MaterialAdapter;
import com.example.k.mazhangpro.entity.AffairsRecord;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.Material;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * A service item's guide: its materials to tick, and the application that sends the ticked ones.
 * The action field tells onSuccess which request it answers (1 load, 2 apply).
 */
public class ServiceGuideActivity extends BaseActivity {
    private List<Material> materials = new ArrayList<>();
    private MaterialAdapter adapter;
    private Guide guide;
    private String serviceCode;
    private String itemTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_guide);
        serviceCode = getIntent().getStringExtra("serviceCode");
        itemTitle = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.header_title)).setText(itemTitle);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter = new MaterialAdapter(materials, this));
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApply();
            }
        });
        guide = new Guide(this);
        guide.action = 1;
        guide.post("itemsController.do?findItemInfo", "serviceCode", serviceCode);
    }

    /**
     * Without a signed-in user the login screen opens instead and nothing is sent.
     */
    void onApply() {
        LoginResponse login = App.me().login();
        if (login == null) {
            startActivity(new Intent(this, LoginWebActivity.class));
            return;
        }
        // Joins the adapter's selected ids with commas and no trailing separator; for example, a,
        // b and c become a,b,c. With none selected, clIds is an empty string.
        StringBuilder clIds = new StringBuilder();
        for (String clId : adapter.getEvaItemMap()) {
            if (clIds.length() > 0) {
                clIds.append(",");
            }
            clIds.append(clId);
        }
        guide.action = 2;
        guide.post("itemApplyController.do?saveItemApply", "userId", login.id,
                "serviceCode", serviceCode, "clIds", clIds.toString());
    }

    private class Guide extends AsyncHttpDialog {
        int action;

        Guide(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            super.onSuccess(apiMsg);
            if (!"true".equals(apiMsg.getSuccess())) {
                App.me().toast(apiMsg.getMsg());
                return;
            }
            // Any action other than 1 is treated as an application reply.
            if (action == 1) {
                // Clearing before adding keeps a repeated load from duplicating rows. The adapter
                // holds this same list, so notifyDataSetChanged is enough to redraw.
                materials.clear();
                materials.addAll(JSON.parseArray(apiMsg.getObj(), Material.class));
                adapter.notifyDataSetChanged();
            } else {
                AffairsRecord record = new AffairsRecord();
                record.project = itemTitle;
                // The reply's obj is appended to the progress text, and finish_type 0 marks the
                // application as not finished.
                record.progress = "已提交 " + apiMsg.getObj();
                record.finish_type = 0;
                App.me().orm().save(record);
                App.me().toast(apiMsg.getMsg());
                EventBus.getDefault().post("submit", "SubmitItemApply");
                finish();
            }
        }
    }
}
