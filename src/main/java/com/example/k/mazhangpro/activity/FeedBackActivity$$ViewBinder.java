/*
 * Wires FeedBackActivity to its layout. bind looks up the content field and the save button in
 * source and stores the EditText in mContent. It makes taps on save call onSaveClick through a
 * debouncing listener. unbind clears mContent after the base unbind.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends com.example.k.mazhangpro.activity.BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent, so the layout must contain both content
        // and save.
        view = (View) finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");

        view = (View) finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the field reference is dropped here, and the click listener stays on the save view.
        target.mContent = null;
    }
}
