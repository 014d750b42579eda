/*
 * Holds app-wide services. onCreate stores the instance in the static field that App.me() returns,
 * creates a main-thread Handler and opens the LiteOrm database, so every accessor needs onCreate
 * to have run first. The signed-in LoginResponse is cached in a field and mirrored as the only row
 * of its table. login() reloads it lazily after a restart, login(LoginResponse) replaces the row,
 * and logout() clears it and posts a tagged event.
 */
package com.example.k.mazhangpro;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.example.k.mazhangpro.entity.LoginResponse;
import com.example.k.mazhangpro.kit.InputKit;
import com.litesuits.orm.LiteOrm;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.x;

/**
 * The application: keeps the signed-in user in the LiteOrm store, so that it survives a restart.
 */
public class App extends Application {
    static App me;
    LiteOrm orm;
    Handler handler;
    LoginResponse login;

    public static App me() {
        return me;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        me = this;
        x.Ext.init(this);
        handler = new Handler(Looper.getMainLooper());
        orm = LiteOrm.newSingleInstance(this, "mazhang.db");
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public Handler handler() {
        return handler;
    }

    public LiteOrm orm() {
        return orm;
    }

    public LoginResponse login() {
        // A null cache is checked against the store on each call, so while no row is saved every
        // call queries and returns null.
        if (login == null) {
            List<LoginResponse> list = orm.query(LoginResponse.class);
            login = list.isEmpty() ? null : list.get(0);
        }
        return login;
    }

    public void login(LoginResponse login) {
        // Deleting first keeps at most one LoginResponse row, which login() relies on when it
        // takes the first query result.
        orm.deleteAll(LoginResponse.class);
        orm.save(login);
        this.login = login;
    }

    public void logout() {
        orm.deleteAll(LoginResponse.class);
        login = null;
        // Subscribers under the tag UserFragment.onLogoutSuccess receive the string logout.
        EventBus.getDefault().post("logout", "UserFragment.onLogoutSuccess");
    }

    public void hideInput(Window window) {
        InputKit.hideInput(window);
    }

    public boolean hideInput(View view) {
        return InputKit.hideInput(view);
    }
}
