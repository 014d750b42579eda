/*
 * Wires the three clickable rows of the user center screen to their handler methods, after the
 * base binder has done its own binding. Each listener is ButterKnife's debouncing listener, which
 * drops rapid repeat taps.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class UserCenterActivity$$ViewBinder<T extends com.example.k.mazhangpro.activity.UserCenterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so anything BaseActivity declares is bound before these
    // listeners are added.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from the layout, and the string names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.user_info, "method 'onInfoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onInfoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.cost_record, "method 'onCostClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onCostClick();
      }
    });
    view = finder.findRequiredView(source, R.id.logout, "method 'onLogoutClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onLogoutClick();
      }
    });
  }

  /**
   * This class binds no fields, so there is nothing to clear beyond what the base class clears.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
