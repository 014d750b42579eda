/*
 * Shows one news item. onCreate reads a title and a newsId from the launching Intent and puts the
 * title in the header. It then posts the newsId to the news-detail endpoint through the inner
 * UploadDetail helper. When the reply reports success, the main layout is made visible and the
 * parsed detail is rendered. The HTML body goes into the web view, and the creation time is shown
 * as a formatted date. A failed reply only shows a toast with the server message. The web view is
 * destroyed in onDestroy before the base teardown.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.entity.SeekDetail;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;
import com.example.k.mazhangpro.view.AppWebView;

import java.text.SimpleDateFormat;

public class InformationDetailActivity extends BaseActivity {


    @Bind(R.id.time)
    TextView mTime;
    @Bind(R.id.webview)
    AppWebView webView;
    @Bind(R.id.header_title)
    TextView mHeaderTitle;
    @Bind(R.id.main)
    LinearLayout main;
    private String title, newsId;
    private UploadDetail uploadDetail;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        newsId = getIntent().getStringExtra("newsId");
        mHeaderTitle.setText(title);
        // The request starts only after ButterKnife.bind, because onSuccess writes to main,
        // webView and mTime.
        uploadDetail = new UploadDetail(this);
        uploadDetail.sendDetail(newsId);

    }



    void initUserInfo(SeekDetail data) {
        webView.loadDataWithBaseURL("about:blank", data.getNewsDetail(), "text/html", "utf-8", null);
        // Formatting uses the device time zone. For example, a createDate of "0" shows as
        // 1970-01-01 00:00:00 only on a UTC device. Non-numeric text makes Long.valueOf throw, and
        // that exception is caught in onSuccess because this method runs inside its try.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createDate holds epoch milliseconds as text
        mTime.setText(simpleDateFormat.format(Long.valueOf(data.getCreateDate())));
    }

    /**
     * The back header button is bound to this method, so it behaves exactly like the system back
     * key.
     */
    @Override
    @Nullable
    @OnClick(R.id.back)
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public class UploadDetail extends AsyncHttpDialog {
        public UploadDetail(Context context) {
            super(context);
        }

        private void sendDetail(String newsId){
            post("newsController.do?getNewsDetails", "newsId", newsId);
        }
        @Override
        public void onSuccess(ApiMsg apiMsg){
            if (apiMsg.getSuccess().equals("true")){
                main.setVisibility(View.VISIBLE);
                Log.d("reg", "11111");
                SeekDetail data=null;
                String result=apiMsg.getAttributes();
                Log.d("reg","result:"+result);
                try {
                    // A parse or format failure is only printed, which leaves main visible with
                    // whatever was set before the failure.
                    data = JSON.parseObject(result, SeekDetail.class);
                    initUserInfo(data);
                }catch (Exception e){e.printStackTrace();}
            }else {
                Log.d("reg", "22222");
                App.me().toast(apiMsg.getMsg());
            }
        }

    }
}
