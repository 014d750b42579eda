/*
 * Binds the five text fields of the profile screen and adds debounced click handlers for the town
 * picker, save and back views, after the base binder has run. The cunzen view is both stored in
 * mCunzen and given the ontown listener. unbind clears the five fields so the activity no longer
 * holds those views.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class UserInfoActicity$$ViewBinder<T extends com.example.k.mazhangpro.activity.UserInfoActicity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is missing, and castView checks that the view is a
    // TextView. The string names the field in either error.
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.<TextView>castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.idcard, "field 'mIdcard'");
    target.mIdcard = finder.<TextView>castView(view, R.id.idcard, "field 'mIdcard'");
    // A single lookup serves both the field and the listener, so the description names both
    // bindings.
    view = finder.findRequiredView(source, R.id.cunzen, "field 'mCunzen' and method 'ontown'");
    target.mCunzen = finder.<TextView>castView(view, R.id.cunzen, "field 'mCunzen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.ontown();
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.<TextView>castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'mRealName'");
    target.mRealName = finder.<TextView>castView(view, R.id.real_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onSaveClick();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared here; the click listeners set in bind are not removed.
    target.mName = null;
    target.mIdcard = null;
    target.mCunzen = null;
    target.mPhone = null;
    target.mRealName = null;
  }
}
