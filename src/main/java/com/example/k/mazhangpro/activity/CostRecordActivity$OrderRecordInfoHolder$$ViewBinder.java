/*
 * Binds the child-row views of an OrderRecordInfoHolder (number, number label, date and amount)
 * from the given source. Unbinding nulls all four fields.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.k.mazhangpro.R;

public class CostRecordActivity$OrderRecordInfoHolder$$ViewBinder<T extends CostRecordActivity.OrderRecordInfoHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
    target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
    // This label is filled by onBind, which picks its text from the length of the record's code.
    view = finder.findRequiredView(source, R.id.number_text, "field 'number_text'");
    target.number_text = finder.castView(view, R.id.number_text, "field 'number_text'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.date, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
  }

  @Override public void unbind(T target) {
    target.mNumber = null;
    target.number_text = null;
    target.mDate = null;
    target.mAmount = null;
  }
}
