/*
 * A Switch with lambda helpers: setToggle sets the checked state, and setOnToggleChanged passes
 * only the new state to the listener.
 */
package com.dranotix.forum.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

class ToggleView(context: Context, attrs: AttributeSet?) : Switch(context, attrs) {

    fun setToggle(on: Boolean) = setChecked(on)

    /**
     * setChecked, including through setToggle, also fires this listener when the state changes, so
     * set the initial value before attaching it.
     */
    fun setOnToggleChanged(listener: (Boolean) -> Unit) = setOnCheckedChangeListener { _, on -> listener(on) }
}
