/*
 * Binds ConvenienceActivity's web view and title fields and routes clicks on an optional back view
 * to onBackPressed. It implements the binder interface directly, so no base-class bindings run
 * before or after these.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.view.AppWebView;

public class ConvenienceActivity$$ViewBinder<T extends ConvenienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    // A layout without R.id.back still binds; in that case the activity only gets the system back
    // key.
    view = finder.findOptionalView(source, R.id.back, null);
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
  }

  @Override public void unbind(T target) {
    // Only the two fields are cleared; any back click listener set during bind stays on its view.
    target.mWebview = null;
    target.mTitle = null;
  }
}
