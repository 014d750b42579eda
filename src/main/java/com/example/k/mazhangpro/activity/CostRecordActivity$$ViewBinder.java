/*
 * Binds CostRecordActivity's logo and list fields after the base bindings and wires two click
 * handlers: the logo calls onLogoClick and the chart view calls onChartClick. Both views must
 * exist in the layout.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class CostRecordActivity$$ViewBinder<T extends CostRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description names both the field and the method, so an error raised when the logo is
    // missing reports both uses.
    view = finder.findRequiredView(source, R.id.logo, "field 'mLogo' and method 'onLogoClick'");
    target.mLogo = finder.castView(view, R.id.logo, "field 'mLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLogoClick();
      }
    });
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.castView(view, R.id.list, "field 'mList'");
    // The chart view is needed only for its click listener and is not stored in a field, but it is
    // still required.
    view = finder.findRequiredView(source, R.id.chart, "method 'onChartClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChartClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the stored fields are cleared; the click listeners stay on their views.
    target.mLogo = null;
    target.mList = null;
  }
}
