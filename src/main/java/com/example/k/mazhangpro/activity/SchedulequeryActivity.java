/*
 * Shows the progress details of one application, identified by the "receiptCode" string passed in
 * the launching Intent. onCreate binds the views, then GetProgressDetail posts the code to the
 * server. When the reply arrives, its attributes string is handed to getQuery on the UI thread.
 * getQuery parses it as a JSON object, and each known key fills one panel of labelled TextViews. A
 * panel whose key is missing is hidden. The approval entries of the array key are instead fed to a
 * list adapter. The adapter and the items list are shared, reused fields that each call to
 * getQuery clears before refilling.
 */
package com.example.k.mazhangpro.activity;

import android.content.Context;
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

import com.alibaba.fastjson.JSON;
import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.adapter.ScheduleQueryAdapter;
import com.example.k.mazhangpro.entity.Query;
import com.example.k.mazhangpro.util.ApiMsg;
import com.example.k.mazhangpro.util.AsyncHttpDialog;
import com.example.k.mazhangpro.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one receipt's progress; all state is per-instance and is rebuilt from the single
 * server reply.
 */
public class SchedulequeryActivity extends BaseActivity {

    /**
     * Request helper created in onCreate; its success callback writes attr and drives getQuery.
     */
    private GetProgressDetail getProgressDetail;
    private TextView text_name, text_phone, text_deptName, text_applyTime, text_tit, back;
    /**
     * Raw attributes string from the latest successful reply, written in onSuccess and read inside
     * the posted Runnable.
     */
    private String attr;
    /**
     * Taken unchanged from the Intent extra "receiptCode" (null when the extra is absent) and sent
     * as the request parameter of the same name.
     */
    private String receiptCode;
    /**
     * Approval entries parsed from the "exgdbsSpcl" array; created lazily and cleared at the start
     * of every getQuery, so entries never pile up across calls.
     */
    private List<Query> items;
    private ListViewForScrollView list;
    private ScheduleQueryAdapter scheduleQueryAdapter;
    /**
     * Panel containers; getQuery sets each one VISIBLE or GONE depending on whether its JSON key
     * is present, so their initial layout visibility only matters until a reply is parsed.
     */
    @Bind(R.id.sb_total) LinearLayout sbTotal;
    @Bind(R.id.ysl_total) LinearLayout yslTotal;
    @Bind(R.id.sl_total) LinearLayout slTotal;
    @Bind(R.id.bzsl_total) LinearLayout bzslTotal;
    @Bind(R.id.tbcxsq_total) LinearLayout tbcxsqTotal;
    @Bind(R.id.tbcxjg_total) LinearLayout tbcxjgTotal;
    @Bind(R.id.sp_total) LinearLayout spTotal;
    @Bind(R.id.bj_total) LinearLayout bjTotal;
    @Bind(R.id.lqdj_total) LinearLayout lqdjTotal;
    /**
     * Detail lines; each is filled with a fixed label followed by the matching field of the parsed
     * Query.
     */
    @Bind(R.id.sbr) TextView tv_sbr;
    @Bind(R.id.ysljg) TextView tv_ysljg;
    @Bind(R.id.ysl_blr) TextView tv_ysl_blr;
    @Bind(R.id.bslyy) TextView tv_bslyy;
    @Bind(R.id.yslsj) TextView tv_yslsj;
    @Bind(R.id.sljg) TextView tv_sljg;
    @Bind(R.id.blr) TextView tv_blr;
    @Bind(R.id.slsj) TextView tv_slsj;
    @Bind(R.id.bzslblr) TextView tv_bzslblr;
    @Bind(R.id.bzclqd) TextView tv_bzclqd;
    @Bind(R.id.bzsj) TextView tv_bzsj;
    @Bind(R.id.tbcxpzr) TextView tv_tbcxpzr;
    @Bind(R.id.tbcxyj) TextView tv_tbcxyj;
    @Bind(R.id.tbcxksrq) TextView tv_tbcxksrq;
    @Bind(R.id.jgcsrq) TextView tv_jgcsrq;
    @Bind(R.id.tbcxjg) TextView tv_tbcxjg;
    @Bind(R.id.tbcxsfje) TextView tv_tbcxsfje;
    @Bind(R.id.tbcxjsrq) TextView tv_tbcxjsrq;
    @Bind(R.id.bj_jg) TextView tv_bj_jg;
    @Bind(R.id.bjbmmc) TextView tv_bjbmmc;
    @Bind(R.id.bjjgms) TextView tv_bjjgms;
    @Bind(R.id.zfhthyy) TextView tv_zfhthyy;
    @Bind(R.id.sfje) TextView tv_sfje;
    @Bind(R.id.bjsj) TextView tv_bjsj;
    @Bind(R.id.lqrxm) TextView tv_lqrxm;
    @Bind(R.id.lqsj) TextView tv_lqsj;
    @Bind(R.id.name1) TextView tv_name1;

    private Handler handler = new Handler();
    /**
     * Order matters: the layout must be set before binding, and views must be bound and assigned
     * before the request starts, because the reply callback writes straight into them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheduleq);
        // Fills the @Bind fields and wires the back button to onBck; it only finds views once
        // setContentView has inflated the layout.
        ButterKnife.bind(this);
        receiptCode = getIntent().getStringExtra("receiptCode");
        // Runs after ButterKnife.bind, so the plain listener it sets on back replaces the one
        // bound to onBck; either way a click closes the screen.
        assignViews();
        getProgressDetail = new GetProgressDetail(this);
        getProgressDetail.loadDetail(receiptCode);
    }

    /**
     * Posts the detail request and forwards the reply's attributes to getQuery; it reaches the
     * activity's fields and methods as an inner class.
     */
    private class GetProgressDetail extends AsyncHttpDialog {

        public GetProgressDetail(Context context) {
            super(context);
        }

        /**
         * Sends one POST to the findExgdbsInfo action with a single receiptCode parameter; the
         * result arrives later through onSuccess.
         */
        private void loadDetail(String receiptCode) {
             post("itemsController.do?findExgdbsInfo", "receiptCode", receiptCode);
        }

        @Override
        public void onSuccess(ApiMsg apiMsg) {
            // Parent handling runs first; afterwards only the attributes string of the reply is
            // used.
            super.onSuccess(apiMsg);
            attr = apiMsg.getAttributes();
            // runOnUiThread runs the Runnable on the main thread (at once if already there), so
            // every TextView and visibility change in getQuery happens on the thread that owns the
            // views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("reg","attr2:" + attr);
                    getQuery(attr);
                }
            });

        }
    }
    /**
     * Rebuilds the whole screen from one JSON object string. It resets the shared adapter and
     * list, shows a toast for an empty object, and otherwise handles each known key in a fixed
     * order. Each key is parsed into a Query with fastjson and written to its panel. A
     * JSONException from a malformed string or a wrong-typed key is only logged. Panels updated
     * before the failure keep their new values, and the later ones keep their old state.
     */
    private void getQuery(String resultInfo) {

        // assignViews has already created and attached an adapter, so on screens built normally
        // this takes the clear branch and the attached adapter is reused.
        if (scheduleQueryAdapter == null) {
            scheduleQueryAdapter = new ScheduleQueryAdapter(this);
        } else {
            scheduleQueryAdapter.clear();
        }

        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }

        try {
            JSONObject result = new JSONObject(resultInfo);
            // "{}" gives length 0: only the toast appears, and no panel visibility is changed.
            if (result.length()==0) {
                App.me().toast("详情获取失败");
            } else {

                // Header section; the same parsed object fills both the top summary views and the
                // name and applicant lines of the first panel.
                if (result.has("exgdbsInfo")){
                    sbTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsInfo");
                    String exgdbsInfo=o.toString();
                    Query query=JSON.parseObject(exgdbsInfo , Query.class);
                    text_name.setText(query.getSqrmc());
                    Log.d("reg","query.getSqrmc():"+query.getSqrmc());
                    text_phone.setText(query.getLxrsj());
                    text_deptName.setText(query.getSbjtwd());
                    text_applyTime.setText(query.getSbsj());
                    text_tit.setText(query.getSxmc());
                    tv_name1.setText("申办项目名称："+query.getSxmc());
                    tv_sbr.setText("申请人："+query.getSqrmc());
                }else {
                    sbTotal.setVisibility(View.GONE);
                }

                // Pre-acceptance section; its status code picks one of three labels.
                if (result.has("exgdbswsysl")){
                    yslTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbswsysl");
                    String exgdbsYsl=o.toString();
                    Query query=JSON.parseObject(exgdbsYsl , Query.class);
                    String bljg;
                    // "1" and "2" each choose their own label, and any other value, for example
                    // "3", falls to the third label.
                    if (query.getYslztdm().equals("1")){
                        bljg="审核通过";
                    }else if (query.getYslztdm().equals("2")){
                        bljg="不受理";
                    }else {
                        bljg="补交补正材料";
                    }
                    tv_ysljg.setText("预受理："+bljg);
                    tv_ysl_blr.setText("办理人："+query.getBlrxm());
                    tv_bslyy.setText("不受理原因："+query.getBslyy());
                    tv_yslsj.setText("预受理时间："+query.getYslsj());
                }else {
                    yslTotal.setVisibility(View.GONE);
                }

                // Acceptance section; only the code "1" gives the first label, and every other
                // code gives the second.
                if (result.has("exgdbsSl")){
                    slTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsSl");
                    String exgdbsSl=o.toString();
                    Query query=JSON.parseObject(exgdbsSl , Query.class);
                    String re;
                    if (query.getSlztdm().equals("1")){
                        re="受理";
                    }else {
                        re="不受理";
                    }
                    tv_sljg.setText("受理："+re);
                    tv_blr.setText("办理人："+query.getBlrxm());
                    tv_slsj.setText("受理时间："+query.getSlsj());
                }else {
                    slTotal.setVisibility(View.GONE);
                }

                Log.d("reg","result.has(exgdbsBzsl):"+result.has("exgdbsBzsl"));
                // Supplement section; its three fields are copied as they are, with a label in
                // front of each.
                if (result.has("exgdbsBzsl")){
                    bzslTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsBzsl");
                    String exgdbsBzsl=o.toString();
                    Query query=JSON.parseObject(exgdbsBzsl , Query.class);
                    tv_bzslblr.setText("补正受理办理人："+query.getBzslblrxm());
                    tv_bzclqd.setText("补正材料清单："+query.getBzclqd());
                    tv_bzsj.setText("补正时间："+query.getBzsj());
                }else {
                    bzslTotal.setVisibility(View.GONE);
                }

                // Special-procedure request section, filled from three Query fields.
                if (result.has("exgdbsTbcxsq")){
                    tbcxsqTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsTbcxsq");
                    String exgdbsTbcxsq=o.toString();
                    Query query=JSON.parseObject(exgdbsTbcxsq , Query.class);
                    tv_tbcxpzr.setText("特别程序批准人："+query.getTbcxpzr());
                    tv_tbcxyj.setText("特别程序启动理由或依据："+query.getTbcxqdly());
                    tv_tbcxksrq.setText("特别程程序开始日期："+query.getTbcxksrq());
                }else {
                    tbcxsqTotal.setVisibility(View.GONE);
                }

                // Special-procedure result section.
                if (result.has("exgdbsTbcxjg")){
                    tbcxjgTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsTbcxjg");
                    String exgdbsTbcxjg=o.toString();
                    Query query=JSON.parseObject(exgdbsTbcxjg , Query.class);
                    tv_jgcsrq.setText("结果产生日期："+query.getJgcsrq());
                    tv_tbcxjg.setText("特别程序结果："+query.getTbcxjg());
                    // Amount and the getJedwdm value are joined with no separator; with Java
                    // string concatenation a null part shows as the text "null".
                    tv_tbcxsfje.setText("特别程序收费金额："+query.getTbcxsfje()+query.getJedwdm());
                    tv_tbcxjsrq.setText("特别程序结束日期："+query.getTbcxjsrq());
                }else {
                    tbcxjgTotal.setVisibility(View.GONE);
                }

                // Approval entries go to the adapter-backed list rather than to fixed TextViews,
                // so any number of them can be shown.
                if (result.has("exgdbsSpcl")){
                    spTotal.setVisibility(View.VISIBLE);
                    try {
                        JSONArray resArray = result.getJSONArray("exgdbsSpcl");
                        for (int i = 0; i < resArray.length(); i++) {
                            // Each element is read as a string, then parsed on its own into a
                            // Query; an object element becomes its JSON text first.
                            String o = resArray.getString(i);
                            Log.d("reg", "o:" + o);
                            Query nodeList = JSON.parseObject(o, Query.class);
                            items.add(nodeList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Adds the refilled items to the adapter, which was cleared at the top of this
                    // method, then tells the list to redraw.
                    scheduleQueryAdapter.addAll(items);
                    scheduleQueryAdapter.notifyDataSetChanged();
                }else {
                    spTotal.setVisibility(View.GONE);
                }

                // Completion section; the code "0" through "6" picks one of seven labels.
                if (result.has("exgdbsBj")){
                    bjTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsBj");
                    String exgdbsBj=o.toString();
                    Query query=JSON.parseObject(exgdbsBj , Query.class);
                    // Starts empty, so a code outside "0" to "6" shows the label prefix with
                    // nothing after it.
                    String re="";
                    if (query.getBjjgdm().equals("0")){
                        re="出证办结";
                    }else if (query.getBjjgdm().equals("1")){
                        re="退回办结";
                    }else if (query.getBjjgdm().equals("2")){
                        re="作废办结";
                    }else if (query.getBjjgdm().equals("3")){
                        re="删除办结";
                    }else if (query.getBjjgdm().equals("4")){
                        re="转报办结";
                    }else if (query.getBjjgdm().equals("5")){
                        re="补正不来办结";
                    }else if (query.getBjjgdm().equals("6")){
                        re="办结";
                    }
                    tv_bj_jg.setText("办结："+re);
                    tv_bjbmmc.setText("办结部门名称："+query.getBjbmmc());
                    tv_bjjgms.setText("办结结果描述："+query.getBjjgms());
                    tv_zfhthyy.setText("作废或退回原因："+query.getZfhthyy());
                    tv_sfje.setText("收费金额："+query.getSfje()+query.getJedwdm());
                    tv_bjsj.setText("办结时间："+query.getBjsj());
                }else {
                    bjTotal.setVisibility(View.GONE);
                }

                // Collection section, the last one handled.
                if (result.has("exgdbsSldj")){
                    lqdjTotal.setVisibility(View.VISIBLE);
                    JSONObject o = result.getJSONObject("exgdbsSldj");
                    String exgdbsSldj=o.toString();
                    Query query=JSON.parseObject(exgdbsSldj , Query.class);
                    tv_lqrxm.setText("领取人姓名："+query.getLqrxm());
                    tv_lqsj.setText("领取时间："+query.getLqsj());
                }else {
                    lqdjTotal.setVisibility(View.GONE);
                }

            }
        } catch (JSONException e) {
            // Covers parsing of the top-level object and of every section except the array one,
            // which has its own catch.
            e.printStackTrace();
        }
    }


    private void assignViews(){

        text_name = (TextView) findViewById(R.id.text_name);
        text_phone = (TextView) findViewById(R.id.text_phone);
        text_deptName = (TextView) findViewById(R.id.text_deptName);
        text_applyTime = (TextView) findViewById(R.id.text_applyTime);
        text_tit = (TextView) findViewById(R.id.name_tit);
        back = (TextView) findViewById(R.id.back);

        // Divider removed so entries sit flush; the adapter attached here is the one getQuery
        // later clears and refills.
        list = (ListViewForScrollView) findViewById(R.id.list);
        list.setDivider(null);
        scheduleQueryAdapter = new ScheduleQueryAdapter(this);
        list.setAdapter(scheduleQueryAdapter);

        // Sets after binding, so this listener is the one that stays on back; it calls finish
        // directly.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SchedulequeryActivity.this.finish();
            }
        });
    }
    /**
     * Bound to back through ButterKnife and calls onBackPressed; assignViews later replaces that
     * listener on the same view.
     */
    @OnClick(R.id.back)
    void onBck() {
        onBackPressed();
    }
}
