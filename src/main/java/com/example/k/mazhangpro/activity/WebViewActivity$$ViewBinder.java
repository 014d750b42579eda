/*
 * Binds the web view and the title text view into the activity's fields. It wires the back button
 * only when the layout contains one. Unbind clears the two fields.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.view.AppWebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (AppWebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.navbar_title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.navbar_title, "field 'mTitle'");
    // findOptionalView returns null when the id is absent instead of failing, so a layout without
    // a back button binds without a click handler.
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
    target.mWebView = null;
    target.mTitle = null;
  }
}
