/*
 * Shows the detail of one consultation question that is loaded from the server by pull-to-refresh.
 * onCreate binds the views, hides the main panel, creates the UploadDetail request helper and
 * reads the "questionId" extra. A refresh starts automatically once at launch and again on each
 * pull. onRefreshBegin sends the id through UploadDetail, and its onSuccess reveals the panel and
 * fills the type, name and content views 500 ms later on the shared handler. The main-thread
 * handler and the activity's view fields are shared by the refresh path and the response callback.
 */
package com.example.k.mazhangpro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.QueryProblem;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;
import com.example.k.mazhangpro.util.HtmlStr;
import com.example.k.mazhangpro.view.PullToRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsultDetailActivity extends BaseActivity implements PtrHandler {
    @Bind(R.id.question_type)
    TextView mQuestionType;
    @Bind(R.id.name)
    TextView mName;
    /**
     * Unlike the annotated fields, the content view is looked up by hand in onCreate after
     * ButterKnife binding.
     */
    private TextView mContent;
    @Bind(R.id.main)
    LinearLayout main;
    private PullToRefreshLayout pull;
    private UploadDetail uploadDetail;

    private void assignViews() {
        pull = (PullToRefreshLayout) findViewById(R.id.pull);
    }
    private void initViews() {
        pull.setPtrHandler(this);
        // 第一次主动开始下拉刷新
        pull.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the first refresh until after onCreate returns, so uploadDetail
                // and questionId, which are assigned later in onCreate, already exist when
                // onRefreshBegin runs.
                pull.autoRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        ButterKnife.bind(this);
        assignViews();
        initViews();
        // The panel stays hidden until a response reports success, which is when onSuccess makes
        // it visible.
        main.setVisibility(View.INVISIBLE);
        mContent =(TextView)findViewById(R.id.content);
        uploadDetail = new UploadDetail();
        // If the starting intent has no such extra this is null, and it is passed unchanged as the
        // objId request parameter.
        questionId = getIntent().getStringExtra("questionId");

    }
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Besides the system back key, this also handles clicks on the R.id.back view through the
     * binder.
     */
    @Override
    @Nullable
    @OnClick(R.id.back)
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Fills the views from a QueryProblem and strips HTML tags from its content before display.
     */
    void initUserInfo(QueryProblem seekDetail) {
        mName.setText(seekDetail.getAskContent());
        mContent.setText(HtmlStr.delHTMLTag(seekDetail.getContent()));

        // An empty question type shows the fixed placeholder label; otherwise the ask title is
        // shown as the type.
        if (seekDetail.getQuestionType().length() == 0) {
            mQuestionType.setText("暂无分类");
        } else {
            mQuestionType.setText(seekDetail.getAskTitle());
        }
    }
    /**
     * Request helper that posts the question id as objId to the question-content endpoint and
     * handles the reply on the activity's views.
     */
    public class UploadDetail extends AsyncHttpDialog{
        private void sendDetail(String questionId){
            post("questionController.do?findQuestionContent","objId",questionId);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // Success is the string "true"; any other value shows the server message as a toast
            // and leaves the panel hidden.
            if (apiMsg.getSuccess().equals("true")){
                main.setVisibility(View.VISIBLE);
                try {
                    // The panel is already visible at this point, so if getObj() does not parse as
                    // a JSON object the outer catch leaves it showing without filled-in text.
                    final JSONObject obj = new JSONObject(apiMsg.getObj());
                    // The views are filled 500 ms after the response arrives, on the activity's
                    // main-thread handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // A missing typeName shows the placeholder, but askContent is read
                                // with getString, so if it is absent the JSONException is caught
                                // and the content view is not updated.
                                if (obj.has("typeName")){
                                    mQuestionType.setText(obj.getString("typeName"));
                                }else{
                                    mQuestionType.setText("暂无分类");
                                }
                                mName.setText(obj.getString("askContent"));
                                // optString yields an empty string when content is absent, so both
                                // a missing and an empty content show the placeholder reply text.
                                final String  content =obj.optString("content");
                                Log.d("reg", "content:" + content);
                                if ("".equals(content)){
                                    mContent.setText("暂无回复");
                                }else {
                                    mContent.setText(HtmlStr.delHTMLTag(obj.optString("content")));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                       }
                    },500);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }else {
                App.me().toast(apiMsg.getMsg());
            }
        }
    }
    String         questionId;
    /**
     * Created when the activity is constructed, so its runnables run on that thread's looper,
     * which is where the views are touched.
     */
    Handler handler = new Handler();

    /**
     * Pull-down is allowed only when the content view cannot scroll further up, as decided by
     * PtrDefaultHandler.
     */
    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // refreshComplete is called right after sendDetail returns, without waiting for onSuccess,
        // so the refresh header closes independently of the response.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                uploadDetail.sendDetail(questionId);
                pull.refreshComplete();
            }
        }, 0);
    }
}
