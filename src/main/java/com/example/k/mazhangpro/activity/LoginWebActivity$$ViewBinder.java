/*
 * Extends the base activity's binder. bind calls super first so the base bindings are in place,
 * then sets mWebView from R.id.webView cast to AppWebView, and wires back to backOnClick. unbind
 * runs the base unbind and then clears mWebView, the only field this binder sets.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.view.AppWebView;

public class LoginWebActivity$$ViewBinder<T extends LoginWebActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (AppWebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.back, "method 'backOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mWebView = null;
  }
}
