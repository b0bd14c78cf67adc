/*
 * Adds list dividers built from app drawables and scrolls smoothly to a position with the target
 * centred; the edit-order variant uses MarginDividerDecoration instead of the plain vertical
 * divider.
 */
package app.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.di2.Drawables

/**
 * Добавляет разделить для списков
 */
fun RecyclerView.addDivider() {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, Drawables.shape_item_divider))
        setDrawable(drawable)
    }
    addItemDecoration(divider)
}

/**
 * Принудительно прокручивает список к [position], выравнивая элемент по центру
 */
fun RecyclerView.addCenterSnap(position: Int) {
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Returns the shift that moves the item centre onto the box centre, ignoring
            // snapPreference. For example, box 0..1000 and item 1200..1400 give 500 - 1300 = -800.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
    smoothScroller.targetPosition = position
    // Without a layout manager nothing scrolls.
    layoutManager?.startSmoothScroll(smoothScroller)
}

/**
 * Разделитель для экрана списка при редактировании заказа
 */
fun RecyclerView.addEditOrderDivider() {
    val drawable = requireNotNull(ContextCompat.getDrawable(context, Drawables.divider_edit_order))
    addItemDecoration(MarginDividerDecoration(context, drawable))
}
