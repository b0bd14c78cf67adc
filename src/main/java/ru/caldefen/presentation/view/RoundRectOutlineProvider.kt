/*
 * Supplies a rounded-rectangle outline of fixed width, height and radius anchored at the view's
 * top-left, whatever its later bounds.
 */
package ru.caldefen.presentation.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundRectOutlineProvider(
    private val width: Int,
    private val height: Int,
    private val radius: Float
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, width, height, radius)
    }
}
