/*
 * Binds the optional toolbar and title of BaseActivity; subclass binders call its bind and unbind
 * before their own work.
 */
package com.example.k.mazhangpro.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.k.mazhangpro.R;

public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findOptionalView returns null when the id is missing, so layouts without a toolbar or
        // title leave those fields null instead of failing.
        view = finder.findOptionalView(source, R.id.toolbar, null);
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findOptionalView(source, R.id.title, null);
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override public void unbind(T target) {
        target.toolbar = null;
        target.title = null;
    }
}
