/*
 * Binds the views of AddNumberActivity. It first runs the base binder for toolbar and title, then
 * looks up the number and desc EditTexts and wires the save view to onSaveClick.
 */
package com.example.k.mazhangpro.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.k.mazhangpro.R;

public class AddNumberActivity$$ViewBinder<T extends AddNumberActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws when the id is absent, so the layout must contain number, desc
        // and save; the quoted string names the member in that error.
        view = finder.findRequiredView(source, R.id.number, "field 'mNumber'");
        target.mNumber = finder.castView(view, R.id.number, "field 'mNumber'");
        view = finder.findRequiredView(source, R.id.desc, "field 'mDesc'");
        target.mDesc = finder.castView(view, R.id.desc, "field 'mDesc'");
        view = finder.findRequiredView(source, R.id.save, "method 'onSaveClick'");
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a rapid double tap calls onSaveClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onSaveClick();
            }
        });
    }

    /**
     * Only the fields are cleared; the click listener stays on the save view.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mNumber = null;
        target.mDesc = null;
    }
}
