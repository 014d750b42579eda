/*
 * AutoCompleteTextView subclass with only the code and XML constructors, so its suggestions come
 * from whatever adapter a screen sets.
 */
package com.example.k.mazhangpro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class NumberEditText extends AutoCompleteTextView {

    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
