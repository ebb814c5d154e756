/*
 * A RelativeLayout subclass that adds no behaviour; its three constructors pass straight to the
 * parent, and the dialogs here use it as a clickable button container.
 */
package com.alvobex.beautynus.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ButtonWrap extends RelativeLayout {
    public ButtonWrap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ButtonWrap(Context context) {
        super(context);
    }

    public ButtonWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
