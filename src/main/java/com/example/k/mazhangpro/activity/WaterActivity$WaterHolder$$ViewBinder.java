/*
 * Binds one result row's four text views into a holder's fields by id and routes the row's pay
 * button to the holder's click method. It has no parent binder, so it neither calls nor relies on
 * another bind or unbind. Unbind clears the four text fields.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class WaterActivity$WaterHolder$$ViewBinder<T extends WaterActivity.WaterHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = (TextView) finder.castView(view, R.id.number, "field 'mNumber'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = (TextView) finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = (TextView) finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.money, "field 'mMoney'");
    target.mMoney = (TextView) finder.castView(view, R.id.money, "field 'mMoney'");
    // The pay button is bound for its click only, so no field holds it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.go_to_pay, "method 'onAddToCarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddToCarClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mNumber = null;
    target.mName = null;
    target.mDate = null;
    target.mMoney = null;
  }
}
