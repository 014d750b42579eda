/*
 * Shows the signed-in user's service records as a paged list and opens a record's processing
 * details when it is tapped. The inner UploadQuestions helper posts page requests and parses each
 * response into Record objects. It keeps the paging state in page and hasMore, and it rebuilds the
 * adapter from the accumulated items after each page. Page 1 is loaded when the view is created
 * with a login or when a login event arrives. Later pages are loaded when the list is scrolled to
 * its last item, and a logout event empties the list and shows a sign-in prompt.
 */
package com.example.k.mazhangpro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.activity.SchedulequeryActivity;
import com.example.k.mazhangpro.adapter.ServiceRecordAdapter;
import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.entity.Record;
import com.example.k.mazhangpro.listener.OnScrollLastItemListener;
import com.example.k.mazhangpro.listener.OnScrollListener;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;
import com.example.k.mazhangpro.view.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class AffairsRecordFragment extends BaseFragment implements PtrHandler,
        OnScrollLastItemListener, AdapterView.OnItemClickListener{


    private TextView mNoData;
    private ListView mList;
    private ServiceRecordAdapter serviceRecordAdapter;
    private UploadQuestions uploadQuestions;
    /**
     * Page count from the latest successful response; onSuccess compares the advanced page against
     * it to set hasMore.
     */
    int totalPage;
    /**
     * Holds the records from every page loaded since the last page-1 request, and the adapter is
     * refilled from this list after each response.
     */
    private ArrayList<Record> items;
    private PullToRefreshLayout pull;

    /**
     * Used only by onRefreshBegin to end the pull-to-refresh animation.
     */
    private Handler handler = new Handler();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frament_service_record, container, false);

        mNoData = (TextView) v.findViewById(R.id.no_data);
        mList = (ListView)v.findViewById(R.id.list);
        mList.setDivider(null);
        mList.setOnScrollListener(new OnScrollListener(this));
        mList.setOnItemClickListener(this);

        pull = (PullToRefreshLayout)v.findViewById(R.id.pull);
        initViews();
        return v;
    }


    private void initViews() {
        pull.setPtrHandler(this);
        // Posted, so autoRefresh runs on a later UI turn, after onCreateView has returned the
        // inflated view.
        pull.post(new Runnable() {
            @Override
            public void run() {
                pull.autoRefresh();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // A null login leaves uploadQuestions and the adapter unset, so scroll-to-end requests and
        // logout clearing do nothing until a login event arrives.
        LoginResponse login = App.me().login();
        if (login == null) {
            mNoData.setText("请先登录哦^-^");
            mNoData.setVisibility(View.VISIBLE);
        } else {
            mNoData.setVisibility(View.GONE);
            uploadQuestions = new UploadQuestions();
            mList.setAdapter(serviceRecordAdapter = new ServiceRecordAdapter(getActivity()));
            uploadQuestions.getQuestions(login.id);
        }
    }

    /**
     点击事项， 查看事项办理详情
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped record's itemApplyLsh is passed as the receiptCode extra for the detail
        // screen.
        Record area = serviceRecordAdapter.getItem(i);
        Intent intent = new Intent(getActivity(), SchedulequeryActivity.class);
        intent.putExtra("receiptCode", area.getItemApplyLsh());
        startActivity(intent);
    }


    /**滚动到列表到底部的回调*/
    @Override
    public void onScrollLastItem(AbsListView view) {
        LoginResponse login = App.me().login();
        // Both checks matter: uploadQuestions exists only after a signed-in start or a login
        // event, and getnext itself posts nothing while hasMore is false.
        if (uploadQuestions != null && login != null) {
            uploadQuestions.getnext(login.id);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Ends the refresh on the handler's next turn without requesting data; records are loaded
        // only through getQuestions and getnext.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pull.refreshComplete();

            }
        }, 0);
    }

    /**用户登录成功，刷新事项记录*/
    @Subscriber(tag = "LoginActivity.onLoginSuccess")
    void refresh2(LoginResponse details) {
        Log.d("reg", "登录成功");
        mNoData.setVisibility(View.GONE);
        // A new helper and adapter restart paging at page 1 and drop any rows shown before this
        // login.
        uploadQuestions = new UploadQuestions();
        mList.setAdapter(serviceRecordAdapter = new ServiceRecordAdapter(getActivity()));
        if (uploadQuestions != null) {
            uploadQuestions.getQuestions(details.id);
        }
    }

    /**
     用户退出登陆，刷新事项
     */
    @Subscriber(tag = "UserFragment.onLogoutSuccess")
    void logout(String data) {
        Log.d("reg", "退出登录");
        mNoData.setText("请先登录哦^-^");
        mNoData.setVisibility(View.VISIBLE);
        // The list is told of the emptied adapter, or it keeps showing the signed-out user's rows.
        // Signed out from the start, the fragment has no adapter to empty.
        if (serviceRecordAdapter != null) {
            serviceRecordAdapter.clear();
            serviceRecordAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Each instance carries the paging state for one signed-in session; it is replaced on every
     * login.
     */
    private class UploadQuestions extends AsyncHttpDialog {

        private boolean hasMore;
        private int page;
        private boolean isShow = false;


        public UploadQuestions() {
        }


        /**获取事项记录列表*/
        private void getQuestions(String userId) {
            page = 1;
            // Cleared so that scrolling to the end while page 1 is still pending posts no second
            // request.
            hasMore = false;
            post("itemApplyController.do?findItemApplUser",
                    "userId", userId,
                    "curPage", page + "",
                    "pageSize", "10");
        }


        /**加载更多*/
        private void getnext(String userId) {
            // page was already advanced by the last onSuccess, so this requests the page after the
            // last one received.
            if (hasMore) {
                post("itemApplyController.do?findItemApplUser",
                        "userId", userId,
                        "curPage", page + "",
                        "pageSize", "10");
            }
        }

        @Override
        public void onSuccess(final ApiMsg apiMsg) {
            super.onSuccess(apiMsg);

            Log.d("reg", "办事记录:" + apiMsg.getAttributes());
            // The adapter is emptied here and refilled below from the whole items list, so it ends
            // up holding every page loaded so far.
            if (serviceRecordAdapter == null) {
                serviceRecordAdapter = new ServiceRecordAdapter(getActivity());
            } else {
                serviceRecordAdapter.clear();
            }

            // page is still 1 only for the response to getQuestions, because onSuccess increments
            // it afterwards; that is when items restarts, and later pages append to it.
            if (page == 1) {
                if (items == null) {
                    items = new ArrayList<>();
                } else {
                    items.clear();
                }
            }
            Log.d("reg", "1");

            if ((apiMsg.getSuccess()).equals("true") ) {
                try {
                    Log.d("reg", "2");
                    //attributes
                    JSONObject attributes = new JSONObject(apiMsg.getAttributes());
                    totalPage = new JSONObject(apiMsg.getAttributes()).getInt("totalPage");
                    Log.d("reg", "totalPage:" + totalPage);
                    JSONArray resArray = attributes.getJSONArray("list");
                    // An empty list leaves the 'no data' text visible; it is hidden again only by
                    // onViewCreated with a login or by a login event.
                    if (resArray.length() <= 0) {
                        mNoData.setText("暂无数据");
                        mNoData.setVisibility(View.VISIBLE);
                        Log.d("reg", "3");
                    }



                    for (int i = 0; i < resArray.length(); i++) {
                        String s = resArray.getString(i);
                        // Each array element is taken back as a JSON string and mapped onto Record
                        // by fastjson.
                        Record questions = JSON.parseObject(s, Record.class); // 解析为Record对象

                        items.add(questions);
                        Log.d("reg", "4");
                    }
                    // page now names the next page to request. With totalPage 3, the first
                    // response sets page to 2, the second to 3, both with hasMore true; the third
                    // sets page to 4, and hasMore becomes false, so getnext stops posting.
                    page++;
                    if (page <= totalPage) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    Log.d("regg", "items:" + items.size());
                    Log.d("regg", "page:" + page);
                    Log.d("regg", "hasMore:" + hasMore);
                    // Example: after two 10-record pages, items holds 20 records, and the adapter,
                    // cleared above, receives all 20 again.
                    serviceRecordAdapter.addAll(items);
                    serviceRecordAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // On a parse failure page and hasMore keep their values, so a later scroll to
                    // the end requests the same page again.
                    e.printStackTrace();
                }

            } else if (getActivity() != null) {
                // The server message is shown through runOnUiThread, so the toast is posted to the
                // UI thread whichever thread this callback runs on; a detached fragment shows none.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        App.me().toast(apiMsg.getMsg());
                    }
                });
            }

        }



    }
}
