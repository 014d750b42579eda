/*
 * Connects InformationDetailActivity to its layout. bind resolves the time text, the web view, the
 * header title and the main layout as required views and casts each one to its field type. It then
 * attaches a debounced click listener on the back view that calls onBackPressed. unbind nulls
 * those four fields after the base unbind.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.view.AppWebView;

public class InformationDetailActivity$$ViewBinder<T extends InformationDetailActivity> extends com.example.k.mazhangpro.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so anything BaseActivity binds is in place before these
        // fields.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");

        view = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");

        view = (View) finder.findRequiredView(source, R.id.header_title, "field 'mHeaderTitle'");
        target.mHeaderTitle = finder.castView(view, R.id.header_title, "field 'mHeaderTitle'");
        view = (View) finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main =finder.castView(view,R.id.main,"field 'main'");
        // The back view is optional. When the layout lacks it, findOptionalView returns null, no
        // listener is attached, and only the system back key remains.
        view = finder.findOptionalView(source, R.id.back, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onBackPressed();
                }
            });
        }
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mTime = null;
        target.webView = null;
        target.mHeaderTitle = null;
        target.main = null;
    }
}
