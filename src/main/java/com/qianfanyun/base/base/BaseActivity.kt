/*
 * A base activity that applies the subclass theme before the platform onCreate, then hands setup
 * to init. Once setSlideBack is called, dispatchTouchEvent watches each gesture and finishes the
 * activity on a rightward swipe that starts at the left edge.
 */
package com.qianfanyun.base.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.Window

import androidx.core.app.ComponentActivity

abstract class BaseActivity : ComponentActivity() {

    protected val mContext: Context get() = this

    /**
     * Off until setSlideBack is called, and nothing here turns it off again.
     */
    private var slideBack = false

    /**
     * -1 means the current gesture did not start in the left-edge zone.
     */
    private var downX = -1f

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be in place before super.onCreate builds the window.
        setAppTheme()
        super.onCreate(savedInstanceState)
        init(savedInstanceState)
    }

    abstract fun init(savedInstanceState: Bundle?)

    abstract fun setAppTheme()

    /**
     * requestWindowFeature only works before content is set, so call this in init before
     * setContentView.
     */
    fun initExtraViews() = requestWindowFeature(Window.FEATURE_NO_TITLE)

    fun setSlideBack() {
        slideBack = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val width = resources.displayMetrics.widthPixels
        // On a 1080 px screen, a down at x < 108 arms the swipe, and an up more than 360 px to the
        // right of it finishes the activity.
        if (ev.action == MotionEvent.ACTION_DOWN) downX = if (slideBack && ev.x < width / 10) ev.x else -1f
        if (ev.action == MotionEvent.ACTION_UP && downX >= 0 && ev.x - downX > width / 3) finish()
        return super.dispatchTouchEvent(ev)
    }
}
