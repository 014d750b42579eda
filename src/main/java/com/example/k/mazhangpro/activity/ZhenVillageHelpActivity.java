/*
 * Shows one town's service items as a paged list that category tabs filter, with a right-hand
 * drawer that lists that town's villages. The intent supplies title, typeCode and flag, and
 * initTab sends the first request. Every network call goes through the inner UploadForthTypes, and
 * its single onSuccess reads the shared action field to decide how to parse the reply, so each
 * caller sets action before posting. Picking a tab, tapping a village and scrolling to the last
 * row all reload or extend the list using typeCode and the selected tab's tag.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.GetAllVillageAdapter;
import com.example.k.mazhangpro.adapter.GovernmentForthAdapter;
import com.example.k.mazhangpro.entity.AllVillage;
import com.example.k.mazhangpro.entity.GovernmentForthTypes;
import com.example.k.mazhangpro.listener.OnScrollLastItemListener;
import com.example.k.mazhangpro.listener.OnScrollListener;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;
import com.example.k.mazhangpro.view.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class ZhenVillageHelpActivity extends BaseActivity implements PtrHandler, OnScrollLastItemListener, AdapterView.OnItemClickListener {
    @Bind(R.id.list)
    ListView mList;
    private GovernmentForthAdapter adapter;//页面综合数据

    private GetAllVillageAdapter villageAdapter;//所有村乡镇数据
    /**
     * Holds parsed rows from every page loaded since the last reset; onSuccess clears it whenever
     * a list reply arrives while page1 is 1.
     */
    private List<GovernmentForthTypes> items = new ArrayList<>();
    private String title;//从上一级页面获取标题title

    @Bind(R.id.header_title)
    TextView mTitle;
    private UploadForthTypes uploadForthTypes;
    private PullToRefreshLayout pull;
    private Handler handler = new Handler();

    private String typeCode;//事情类别代码

    /**
     * Total row count from the latest list reply; onSuccess uses it to work out how many pages of
     * 10 exist.
     */
    private int totalRow;
    @Bind(R.id.drawerimg)
    TextView drawerimg;//右侧抽屉
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Position of the selected tab, used to pick the tag sent as irank by later page loads and
     * village taps.
     */
    private int index = 0;
    private String title1;//截取title的前两位文字
    /**
     * Each map pairs a tab label under "name" with the value under "tag" that is posted as irank.
     */
    private ArrayList<HashMap<String, String>> tabs;
    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Tracks whether the right drawer is open, so a tap on drawerimg toggles it.
     */
    private boolean isShowOrNot = false;

    @Bind(R.id.village_list)
    ListView mVillageList;
    /**
     * Villages of this town only; while it is non-empty, opening the drawer does not fetch them
     * again.
     */
    private List<AllVillage> villages = new ArrayList<>();
    /**
     * Tells onSuccess how to read the next reply: 1 for the paged item list, 2 for the village
     * list.
     */
    private int action;
    private String flag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhen_village_help);
        // Binding must come before initViews and initTab, because both use the bound views.
        ButterKnife.bind(this);
        pull = (PullToRefreshLayout) findViewById(R.id.pull);
        // Must exist before initTab runs, because initTab calls getDepart right away.
        uploadForthTypes = new UploadForthTypes(this);
        adapter = new GovernmentForthAdapter(this);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener(this);
        mList.setOnScrollListener(new OnScrollListener(this));
        initViews();
        // Must follow initViews, which reads typeCode from the intent before the first request
        // uses it.
        initTab();
        villageAdapter = new GetAllVillageAdapter(this);
        mVillageList.setAdapter(villageAdapter);
        mVillageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllVillage items = villageAdapter.getItem(position);
                // Closes the drawer, shows the chosen village name on drawerimg and reloads page 1
                // for the selected tab; the request carries only typeCode and the tab tag.
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                isShowOrNot = false;
                drawerimg.setText(items.getVillageName());
                action = 1;
                uploadForthTypes.getDepart(typeCode, tabs.get(index).get("tag"));
            }
        });
    }

    protected void initViews() {
        pull.setPtrHandler(this);
        // Posting defers autoRefresh until the layout is attached; onRefreshBegin only ends the
        // refresh again.
        pull.post(new Runnable() {
            @Override
            public void run() {
                pull.autoRefresh();
            }
        });
        // The title extra is required, because calling contains on a missing one throws; if no
        // town name matches, the header text and title1 stay unset.
        title = getIntent().getStringExtra("title");
        if (title.contains("麻章镇")) {
            mTitle.setText("麻章镇办事站");
            title1 = "麻章";
        } else if (title.contains("湖光镇")) {
            mTitle.setText("湖光镇办事站");
            title1 = "湖光";
        } else if (title.contains("太平镇")) {
            mTitle.setText("太平镇办事站");
            title1 = "太平";
        }
        typeCode = getIntent().getStringExtra("typeCode");
        flag = getIntent().getStringExtra("flag");
        Log.d("reg", "typeCode:" + typeCode);
    }

    private void initTab() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The name and tag arrays are parallel; the first tab sends an empty irank, and the others
        // send 1 to 5.
        String[] name = new String[]{"全部", "人口计生", "民政事务", "国土资源", "社会保障", "其它事务"};
        String[] tag = new String[]{"", "1", "2", "3", "4", "5"};
        tabs = new ArrayList<>();
        for (int i = 0; i < name.length; i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("name", name[i]);
            hashMap.put("tag", tag[i]);
            tabs.add(hashMap);
        }
        for (int i = 0; i < tabs.size(); i++) {
            Log.d("reg", "tabs[" + i + "]:" + tabs.get(i).get("name"));
            tabLayout.addTab(tabLayout.newTab().setText(tabs.get(i).get("name")));
        }
        // The first load uses the empty tag, which matches the tab at position 0.
        action = 1;
        uploadForthTypes.getDepart(typeCode, "");
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                action = 1;
                // Saving the position lets paging and village taps reuse this tab's tag.
                index = tab.getPosition();
                Log.d("reg", "tab.position:" + tab.getPosition());
                uploadForthTypes.getDepart(typeCode, tabs.get(index).get("tag"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Opens the service guide for the tapped row, passing its serviceCode and showing its name
        // as the title.
        GovernmentForthTypes items = adapter.getItem(i);
        Intent intent = new Intent(this, ServiceGuideActivity.class);
        intent.putExtra("serviceCode", items.getServiceCode());
        intent.putExtra("title", items.getName());
        startActivity(intent);
    }

    @Override
    public void onScrollLastItem(AbsListView view) {
        // getnext1 posts only while hasMore1 is set, so reaching the end after the last page sends
        // nothing.
        action = 1;
        uploadForthTypes.getnext1(typeCode, tabs.get(index).get("tag"));
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // A pull-to-refresh starts only when the content is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        Log.d("reg", "flag:" + flag);
        // With a delay of 0, the pull animation ends on the next pass of the message loop and no
        // data is loaded.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull.refreshComplete();
            }
        }, 0);
    }

    @OnClick(R.id.drawerimg)
    public void onViewClicked() {
        RightDrawer();
    }

    private void RightDrawer() {
        if (isShowOrNot) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            isShowOrNot = false;
        } else {
            mDrawerLayout.openDrawer(Gravity.RIGHT);
            isShowOrNot = true;
            action = 2;
            // Villages are fetched only the first time the drawer opens while the list is empty;
            // action is set to 2 either way.
            if (villages.size() == 0) {
                uploadForthTypes.getVillages();
            }
        }
    }

    private class UploadForthTypes extends AsyncHttpDialog {
        /**
         * Paging state: page1 is the page that the next getnext1 asks for, and hasMore1 says
         * whether such a page exists.
         */
        private boolean hasMore1;
        private int page1;

        public UploadForthTypes(Context context) {
            super(context);
        }

        private void getDepart(String depCode, String irank) {
            // Resetting to page 1 makes onSuccess clear items, so a new tab or village starts a
            // fresh list.
            page1 = 1;
            hasMore1 = false;
            // The page size of 10 must match the divisor 10 that onSuccess uses in its page count.
            post("itemsController.do?findItemListPage", "irank", irank, "depCode", depCode, "str_currentPage", page1 + "", "str_pageRow", "10");
        }

        private void getnext1(String typeCode, String irank) {
            if (hasMore1) {
                post("itemsController.do?findItemListPage", "irank", irank, "depCode", typeCode, "str_currentPage", page1 + "", "str_pageRow", "10");
            }
        }

        private void getVillages(){
            post("townController.do?getIndexMapcunzhen");
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            super.onSuccess(apiMsg);
            if (adapter == null) {
                adapter = new GovernmentForthAdapter(ZhenVillageHelpActivity.this);
            } else if (action == 1 && apiMsg.getSuccess().equals("true")) {
                // The adapter is emptied on every successful list reply (not on the village reply
                // or a refused one, which would leave it empty) and refilled from items, so it
                // shows every page gathered so far.
                adapter.clear();
            }
            if (page1 == 1 && action == 1) {
                if (items == null) {
                    items = new ArrayList<>();
                } else {
                    items.clear();
                }
            }
            switch (action) {
                case 1:
                    if (apiMsg.getSuccess().equals("true")) {
                        JSONObject attributes;

                        try {
                            attributes = new JSONObject(apiMsg.getAttributes());
                            JSONArray list = attributes.getJSONArray("list");
                            totalRow = attributes.getInt("totalRow");
                            if (list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    String string = list.getString(i);
                                    Log.d("reg", "o:" + string);
                                    items.add(JSON.parseObject(string, GovernmentForthTypes.class));
                                }
                            } else {
                                Log.d("reg", "000000");
                                App.me().toast("暂无数据");
                            }
                            // Page count rounded up: totalRow 25 gives 24/10+1 = 3, so page1 goes
                            // from 1 to 2 and hasMore1 turns true; totalRow 0 gives -1/10 = 0 by
                            // truncation, plus 1 is 1, so hasMore1 stays false.
                            int pageCount = (totalRow - 1) / 10 + 1;
                            if (page1 < pageCount) {
                                page1++;
                                hasMore1 = true;
                            } else {
                                hasMore1 = false;
                            }
                            Log.d("reg", "totalRow:" + totalRow);
                            Log.d("reg", "page1:" + page1);
                            adapter.addAll(items);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 2:
                    if (apiMsg.getSuccess().equals("true")) {
                        JSONArray list;

                        try {
                            // Unlike the item list, which comes in the attributes, the village
                            // reply is a JSON array in obj.
                            list = new JSONArray(apiMsg.getObj());
                            for (int i = 0; i < list.length(); i++) {
                                String string = list.getString(i);
                                Log.d("reg", "o:" + string);
                                JSONObject object1 = new JSONObject(string);
                                String s = object1.optString("zhenName");
                                // Keeps only villages whose zhenName equals title1, the town
                                // prefix chosen in initViews.
                                if (s.equals(title1)) {
                                    villages.add(JSON.parseObject(string, AllVillage.class));
                                }
                            }
                            villageAdapter.addAll(villages);
                            villageAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
        // Empties the cached villages after going back.
        villages.clear();
    }

    /**
     * When an EventBus event tagged "SubmitItemApply" is posted, this closes the screen; the
     * String payload is ignored.
     */
    @Subscriber(tag = "SubmitItemApply")
    void onExit2(String finish) {
        finish();
        villages.clear();
    }
}
