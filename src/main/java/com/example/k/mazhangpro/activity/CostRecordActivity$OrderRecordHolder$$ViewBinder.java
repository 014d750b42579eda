/*
 * Binds the group-row views of an OrderRecordHolder (order name, total amount and the expand
 * indicator image) from the given source. Unbinding clears all three fields.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.k.mazhangpro.R;

public class CostRecordActivity$OrderRecordHolder$$ViewBinder<T extends CostRecordActivity.OrderRecordHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Each view is required, so a group layout missing any of these ids makes bind fail with the
    // field named in the message.
    view = finder.findRequiredView(source, R.id.order, "field 'mOrder'");
    target.mOrder = finder.castView(view, R.id.order, "field 'mOrder'");
    view = finder.findRequiredView(source, R.id.amounts, "field 'mAmounts'");
    target.mAmounts = finder.castView(view, R.id.amounts, "field 'mAmounts'");
    view = finder.findRequiredView(source, R.id.action, "field 'mAction'");
    target.mAction = finder.castView(view, R.id.action, "field 'mAction'");
  }

  @Override public void unbind(T target) {
    target.mOrder = null;
    target.mAmounts = null;
    target.mAction = null;
  }
}
