/*
 * Common base for the app's screens. onCreate tints a translucent status bar on KitKat and later
 * and registers with EventBus, the crash manager and ActivityCollector; onDestroy cancels any
 * SoapAsync and undoes the EventBus and collector registrations. A SoapKit, SheetKit and DialogKit
 * are built lazily once per activity. The SoapCallBack defaults only toast, and onSuccess converts
 * a SoapObject with Soap2Json before forwarding it to the overridable onSuccess(data, response).
 */
package com.example.k.mazhangpro.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.example.k.mazhangpro.App;
import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.biz.ActivityCollector;
import com.example.k.mazhangpro.common.Soap;
import com.example.k.mazhangpro.common.Soap2Json;
import com.example.k.mazhangpro.common.SoapAsync;
import com.example.k.mazhangpro.common.SoapCallBack;
import com.example.k.mazhangpro.common.SoapResponse;
import com.example.k.mazhangpro.kit.ConfigKit;
import com.example.k.mazhangpro.kit.DialogKit;
import com.example.k.mazhangpro.kit.SheetKit;
import com.example.k.mazhangpro.kit.SoapKit;
import com.example.k.mazhangpro.kit.SystemBarTintManager;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.feedback.PgyFeedbackShakeManager;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.simple.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity implements ConfigKit,
         Soap, SoapCallBack {
     SoapKit soapKit;
     SheetKit sheetKit;
     DialogKit dialogKit;
     SoapAsync async;
     SoapCallBack callback;
    /**
     * Both views may be missing from a layout, so code using them must check for null.
     */
    @Nullable
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Nullable
    @Bind(R.id.title) TextView title;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS and the tint setup are applied only from KitKat; on older
        // versions the status bar is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.windowBackground);//通知栏所需颜色
        }
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        PgyCrashManager.register(this);
        ActivityCollector.addActivity(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags
        // unchanged.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }







    @Override
    public void setContentView(int layoutResID) {
        setContentViewSuper(layoutResID);
    }
    public void setContentViewSuper(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Hides the title while an action mode is shown and fades it back in when the mode ends.
     */
    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        if (title != null) {
            title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActionModeFinished(@NonNull ActionMode mode) {
        super.onActionModeFinished(mode);
        if (title != null) {
            title.setVisibility(View.VISIBLE);
            title.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's home item acts like the back key.
        if (menuItem != null && menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After this, getIntent returns the newest intent rather than the one that started the
        // activity.
        setIntent(intent);
    }

    /**
     * Double-checked lazy creation on this activity's monitor; later calls return the same
     * SoapKit, set up for executeMethod of BeanService in the app namespace.
     */
    protected SoapKit soapKit() {
        if (soapKit == null) {
            synchronized (this) {
                if (soapKit == null) {
                    soapKit = new SoapKit()
                            .service("BeanService")
                            .namespace("app")
                            .name("executeMethod");
                }
            }
        }
        return soapKit;
    }

    protected SheetKit sheetKit() {
        if (sheetKit == null) {
            synchronized (this) {
                if (sheetKit == null) {
                    sheetKit = new SheetKit(this);
                    Log.d("reg","create sheetKit");
                }
            }
        }
        return sheetKit;
    }

    protected DialogKit dialogKit() {
        if (dialogKit == null) {
            synchronized (this) {
                if (dialogKit == null) {
                    dialogKit = new DialogKit(this);
                }
            }
        }
        return dialogKit;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shake feedback is registered only while in the foreground; onPause removes it.
        PgyFeedbackShakeManager.register(this, false);
    }
    @Override
    protected void onPause() {
        // 停止监听晃动
        PgyFeedbackShakeManager.unregister();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Any SoapAsync kept in async is cancelled with interruption before the EventBus
        // unregister.
        if (async != null) {
            async.cancel(true);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onCancel() {
        App.me().toast("取消");
    }

    @Override
    public void onError(String msg, Exception e) {
        Log.d("RegOne","meg:"+msg);
        App.me().toast("网络请求错误");
    }

    @Override
    public void onSuccess(@NonNull SoapObject response) {
        // An exception from parsing or from the subclass handler is logged, sent to the crash
        // manager and shown as a parse-error toast.
        try {
            Soap2Json json = Soap2Json.parse(response);
            onSuccess(json.data, json.response);
        } catch (Exception e) {
            App.me().toast("数据解析错误");
            Log.e("RegOne","err:",e);
            Log.e(getClass().getSimpleName(),e.getMessage(),e);
            PgyCrashManager.reportCaughtException(this,e);
        }
    }

    /**
     * The default only toasts and logs response.message; the throws clause lets overrides fail
     * into the catch of the SoapObject variant.
     */
    public void onSuccess(@Nullable JSONObject data, @NonNull SoapResponse response) throws Exception {
        App.me().toast(response.message);
        Log.d("",response.message);
    }
}
