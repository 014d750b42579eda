/*
 * Binds the query screen's views to the activity. The parent binder runs first. Then the number
 * field, logo and list are looked up by id and cast into the activity's fields, and the click and
 * text-change handlers are attached. Unbind runs the parent's unbind and then clears the same
 * three fields.
 */
package com.example.k.mazhangpro.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;
import com.example.k.mazhangpro.view.NumberEditText;

public class WaterActivity$$ViewBinder<T extends WaterActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class's views are bound first, so its fields are already set when this class's
    // lookups run.
    super.bind(finder, target, source);

    View view;
    // One lookup serves three bindings on the same view. If the id is absent, the description
    // string names all of them in the error.
    view = finder.findRequiredView(source, R.id.number, "field 'mNumber', method 'onNumberClick', and method 'onNumberTextChanged'");
    target.mNumber = (NumberEditText) finder.castView(view, R.id.number, "field 'mNumber'");
    // The debouncing listener drops repeated clicks that arrive too close together, so a double
    // tap opens the dropdown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNumberClick();
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNumberTextChanged();
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.logo, "field 'mLogo'");
    target.mLogo = (ImageView) finder.castView(view, R.id.logo, "field 'mLogo'");
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = (ListView) finder.castView(view, R.id.list, "field 'mList'");
    // The query button gets no field, only a click handler, so its view is used just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.query, "method 'onQueryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onQueryClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared here. The listeners stay attached to the views.
    target.mNumber = null;
    target.mLogo = null;
    target.mList = null;
  }
}
