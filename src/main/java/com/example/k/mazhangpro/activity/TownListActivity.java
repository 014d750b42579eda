/*
 * Fetches all villages with their towns in one POST and lists each as town, space, village. A tap
 * posts three events on the default EventBus, each under its own tag, and then finishes. The three
 * are the town name, the village name, and a Town whose z_name joins both. villages and the
 * adapter are filled in the same order, so a list position indexes both.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.AllVillage;
import com.example.k.mazhangpro.entity.Town;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Lists every town's villages; a tap sends the town, the village and their joined label to the
 * profile screen and closes.
 */
public class TownListActivity extends BaseActivity {
    private List<AllVillage> villages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_list);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllVillage village = villages.get(position);
                Town town = new Town();
                // No separator is used here, unlike the list label, which puts a space between
                // town and village.
                town.setZ_name(village.getZhenName() + village.getVillageName());
                // Subscribers match on the tag, so each of the three posts reaches only the
                // handlers registered for that tag.
                EventBus.getDefault().post(village.getZhenName(), "TownListActivity.onZhenSuccess");
                EventBus.getDefault().post(village.getVillageName(), "TownListActivity.onCunSuccess");
                EventBus.getDefault().post(town, "TownListActivity.onTownSuccess");
                finish();
            }
        });
        new AsyncHttpDialog(this) {
            @Override
            public void onSuccess(ApiMsg apiMsg) {
                super.onSuccess(apiMsg);
                if (!"true".equals(apiMsg.getSuccess())) {
                    App.me().toast(apiMsg.getMsg());
                    return;
                }
                // Before this runs the adapter is empty, so a tap cannot index into an unfilled
                // villages list.
                villages.addAll(JSON.parseArray(apiMsg.getObj(), AllVillage.class));
                for (AllVillage village : villages) {
                    adapter.add(village.getZhenName() + " " + village.getVillageName());
                }
            }
        }.post("townController.do?getIndexMapcunzhen");
    }
}
