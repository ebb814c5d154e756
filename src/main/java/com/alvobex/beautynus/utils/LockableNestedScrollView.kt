/*
 * A NestedScrollView whose touch scrolling can be turned off and whose scroll changes are
 * forwarded to one optional listener. When scrollingEnabled is false, both the intercept and touch
 * handlers return false before reaching the parent class, so drags are ignored. Scrolling started
 * from code still reaches onScrollChanged, and that method passes every position change to the
 * listener set through setOnScrollChangeListener.
 */
package com.alvobex.beautynus.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

open class LockableNestedScrollView : NestedScrollView {
    /**
     * Starts as true, so the view scrolls normally until setScrollingEnabled(false) is called.
     */
    private var scrollingEnabled = true
    private var scrollChangeListener: OnScrollChangeListener? = null

    /**
     * The context is forced non-null, so passing null throws a NullPointerException.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The parent class's own notification runs first, then this listener. A later call to
        // setOnScrollChangeListener replaces any earlier listener.
        scrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
    }

    fun setScrollingEnabled(enabled: Boolean) {
        this.scrollingEnabled = enabled
    }

    fun getOnScrollChangeListener(): OnScrollChangeListener? {
        return scrollChangeListener
    }

    fun setOnScrollChangeListener(mOnScrollChangeListener: OnScrollChangeListener?){
        this.scrollChangeListener = mOnScrollChangeListener
    }

    /**
     * Declared as a fun interface, so a Kotlin lambda can be passed as the listener.
     */
    fun interface OnScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }

}
