package ru.caldefen.presentation.view

import android.view.View

/**
 * The view's top edge in window coordinates.
 */
internal fun getWindowTop(view: View): Int {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    return location[1]
}
