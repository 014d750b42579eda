/*
 * Menu screen for life services: each button either opens a dedicated activity or opens
 * WebViewActivity with a "mark" extra that selects the page to show. In onCreate the layout is
 * inflated before ButterKnife.bind, so that every view the binder requires exists. The activity is
 * also registered with EventBus so that a post tagged "back_home" closes it. Click handling
 * reaches these methods only through the @OnClick bindings, which route by view id.
 */
package com.example.k.mazhangpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.k.mazhangpro.R;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class LifeServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_service);
        // Binding must follow setContentView, because the binder looks up required views in the
        // inflated layout and fails if they are absent.
        ButterKnife.bind(this);
        // Registering here is what lets onBack receive "back_home" posts.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.phone)
    public void onPhoneClicked() {//电话费查询
        startActivity(new Intent(LifeServiceActivity.this, PhoneCostActivity.class));
    }

    @OnClick(R.id.telecom)
    public void onTelecomClicked() {//电信宽带费用查询
        startActivity(new Intent(LifeServiceActivity.this, TelecomActivity.class));
    }

    @OnClick(R.id.hospital)
    public void onHospitalClicked() //预约挂号
    {
        // WebViewActivity chooses its content from the "mark" string. This button sends
        // "hospital".
        Intent intent = new Intent(LifeServiceActivity.this, WebViewActivity.class);
        intent.putExtra("mark", "hospital");
        startActivity(intent);
    }

    //交通、电力、法律法规、问答服务
    @OnClick({R.id.bus, R.id.law, R.id.electric, R.id.qa})
    public void onViewClicked(View view) {
        // The intent is built once, and only its "mark" value changes per id. For example, tapping
        // R.id.law starts WebViewActivity with mark "law". An id outside the four cases falls to
        // default, and nothing starts.
        Intent intent = new Intent(LifeServiceActivity.this, WebViewActivity.class);
        switch (view.getId()) {
            case R.id.bus:
                intent.putExtra("mark", "bus");
                startActivity(intent);
                break;
            case R.id.law:
                intent.putExtra("mark", "law");
                startActivity(intent);
                break;
            case R.id.electric:
                intent.putExtra("mark", "electric");
                startActivity(intent);
                break;
            case R.id.qa:
                intent.putExtra("mark", "qa");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.consult)
    void onConsult() {//在线问答
        startActivity(new Intent(LifeServiceActivity.this, ConsultActivity.class));
    }

    @OnClick({R.id.back, R.id.express, R.id.traffic})
    public void onExClicked(View view) {
        // Back closes this screen, while express and traffic each push their own activity on top
        // of it.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.express:
                startActivity(new Intent(LifeServiceActivity.this, ExpressQueryActivity.class));
                break;
            case R.id.traffic:
                startActivity(new Intent(this, TrafficActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * EventBus calls this for a String posted with tag "back_home". The payload is ignored, and
     * the method only finishes this screen.
     */
    @Subscriber(tag = "back_home")
    void onBack(String success) {
        finish();
    }
}
