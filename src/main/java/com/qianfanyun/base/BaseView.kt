/*
 * A RecyclerView holder that fills a child TextView by id, finding the view again on each call.
 */
package com.qianfanyun.base

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class BaseView(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Throws if id is not under itemView; a null text leaves the view empty.
     */
    fun setText(id: Int, text: CharSequence?) {
        itemView.findViewById<TextView>(id)!!.text = text
    }
}
