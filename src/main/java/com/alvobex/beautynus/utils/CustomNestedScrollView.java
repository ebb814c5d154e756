package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The NestedScrollView the brand, coupon, calendar and store screens name: a
 * LockableNestedScrollView, whose OnScrollChangeListener reports each scroll after it is applied.
 */
public class CustomNestedScrollView extends LockableNestedScrollView {

    /**
     * With these two constructors, layouts inflate it through the AttributeSet one, as for its
     * parent.
     */
    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
