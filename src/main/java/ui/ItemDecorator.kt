package ui

import android.graphics.Canvas
import app.common.Insets

/**
 * Draws additional content on a canvas.
 */
interface ItemDecorator {

    /**
     * Draws onto the given canvas, with insets supplied by the caller.
     */
    fun draw(canvas: Canvas, insets: Insets)

}
