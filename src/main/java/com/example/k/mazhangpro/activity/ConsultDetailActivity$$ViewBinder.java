/*
 * Binds ConsultDetailActivity's name, question type and main-panel fields to views in its layout,
 * after the base activity's own bindings, and routes clicks on an optional back view to
 * onBackPressed. Unbinding releases the base bindings first and then clears these three fields.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class ConsultDetailActivity$$ViewBinder<T extends ConsultDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's bindings are applied first, using the same finder and source, before
    // this activity's views are looked up.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.question_type, "field 'mQuestionType'");
    target.mQuestionType = finder.castView(view, R.id.question_type, "field 'mQuestionType'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    // The back view is optional, so a layout without R.id.back still binds and simply gets no
    // click handler; the debouncing listener suppresses rapid repeated clicks.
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
    super.unbind(target);

    // Clearing the references lets the activity stop holding the views once it is unbound; the
    // back click listener stays on its view.
    target.mName = null;
    target.mQuestionType = null;
    target.main = null;
  }
}
