/*
 * Shows the service items of the department given by the subTypeId extra, paged 10 at a time.
 * LoadItems posts a page request. On success it appends the rows to the adapter and advances its
 * page counter. The scroll listener calls onScrollLastItem, which only loads again when the last
 * response said more pages remain. Tapping an item passes its serviceCode and name to
 * ServiceGuideActivity.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.GovernmentForthAdapter;
import com.example.k.mazhangpro.entity.GovernmentForthTypes;
import com.example.k.mazhangpro.listener.OnScrollLastItemListener;
import com.example.k.mazhangpro.listener.OnScrollListener;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;

/**
 * A department's service items, 10 a page, the next page appended on reaching the last row; an
 * item opens its service guide.
 */
public class GovernmentForthListActivity extends BaseActivity implements OnScrollLastItemListener {
    private GovernmentForthAdapter adapter;
    private LoadItems loadItems;
    private String subTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_government_forth_list);
        ((TextView) findViewById(R.id.header_title)).setText(getIntent().getStringExtra("title"));
        subTypeId = getIntent().getStringExtra("subTypeId");
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter = new GovernmentForthAdapter(this));
        list.setOnScrollListener(new OnScrollListener(this));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GovernmentForthTypes item = adapter.getItem(position);
                Intent intent = new Intent(GovernmentForthListActivity.this, ServiceGuideActivity.class);
                intent.putExtra("serviceCode", item.getServiceCode());
                intent.putExtra("title", item.getName());
                startActivity(intent);
            }
        });
        loadItems = new LoadItems(this);
        loadItems.load();
    }

    @Override
    public void onScrollLastItem(AbsListView view) {
        // hasMore stays false while a request is outstanding, so repeated scroll events at the
        // bottom don't request the same page twice.
        if (loadItems.hasMore) {
            loadItems.load();
        }
    }

    private class LoadItems extends AsyncHttpDialog {
        /** The page the next load asks for, and whether it exists. */
        int page = 1;
        boolean hasMore;

        LoadItems(Context context) {
            super(context);
        }

        void load() {
            // Clearing the flag before posting blocks further loads until onSuccess decides a next
            // page exists. A response whose success is not true leaves it false, which stops
            // paging.
            hasMore = false;
            post("itemsController.do?findItemListPage", "irank", "", "depCode", subTypeId,
                    "str_currentPage", page + "", "str_pageRow", "10");
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            super.onSuccess(apiMsg);
            if (!"true".equals(apiMsg.getSuccess())) {
                App.me().toast(apiMsg.getMsg());
                return;
            }
            JSONObject attributes = JSON.parseObject(apiMsg.getAttributes());
            adapter.addAll(JSON.parseArray(attributes.getString("list"), GovernmentForthTypes.class));
            adapter.notifyDataSetChanged();
            if (adapter.isEmpty()) {
                App.me().toast("暂无数据");
            }
            // This is ceiling division of totalRow by 10. For example, 25 rows give 24/10+1 = 3
            // pages and 20 give 2. 0 rows give -1/10+1 = 1, because Java division truncates toward
            // zero.
            int pages = (attributes.getIntValue("totalRow") - 1) / 10 + 1;
            // page only advances after the current page has arrived, so the next load() asks for
            // the following page.
            if (page < pages) {
                page++;
                hasMore = true;
            }
        }
    }
}
