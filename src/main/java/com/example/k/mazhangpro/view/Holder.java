/*
 * Base row holder: binds the row's annotated views through ButterKnife, then onBind fills them for
 * each item.
 */
package com.example.k.mazhangpro.view;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;

public abstract class Holder<T> {

    public Holder(@NonNull View view) {
        ButterKnife.bind(this, view);
    }

    public abstract void onBind(T item);
}
