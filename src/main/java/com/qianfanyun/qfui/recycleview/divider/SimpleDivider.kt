/*
 * An item decoration that reserves height pixels below every item except the adapter's last one
 * and paints a solid band in the given color there, inset by left and right from the list edges.
 * getItemOffsets and onDraw both use isLast, so the reserved space and the painted bands match.
 */
package com.qianfanyun.qfui.recycleview.divider

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SimpleDivider(color: Int, val height: Int, val left: Int, val right: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().also { it.color = color }

    private val rect = Rect()

    /**
     * Compares against the adapter's item count, not the visible children, so the bottom visible
     * row still gets a divider unless it is the final item.
     */
    private fun RecyclerView.isLast(view: View) = getChildAdapterPosition(view) == adapter!!.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (parent.isLast(view)) 0 else height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.isLast(child)) continue
            // With height 1, left 16 and right 0 on a 720 px list, this paints x 16 to 720, one
            // pixel tall, just below the child.
            rect.set(left, child.bottom, parent.width - right, child.bottom + height)
            c.drawRect(rect, paint)
        }
    }
}
