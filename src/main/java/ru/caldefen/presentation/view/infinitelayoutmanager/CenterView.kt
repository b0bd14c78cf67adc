/*
 * In a looping list the same adapter index can be bound to several children at once. These
 * functions pick the child that is closest to the layout's center.
 */
package ru.caldefen.presentation.view.infinitelayoutmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Delegates unchanged to findClosestViewByAdapterIndex.
 */
fun findViewNearestCenter(targetAdapterIndex: Int, layoutManager: InfiniteLayoutManager): View? {
    return findClosestViewByAdapterIndex(targetAdapterIndex, layoutManager)
}

// Among the children bound to the given adapter index, finds the one whose middle is closest to the layout's center.
fun findClosestViewByAdapterIndex(targetAdapterIndex: Int, layoutManager: InfiniteLayoutManager): View? {
    var closestView: View? = null
    var minDistance = Int.MAX_VALUE

    val centerPosition = when (layoutManager.getOrientation()) {
        // For width 1000 and paddingLeft 20, the center is at 520.
        RecyclerView.HORIZONTAL -> layoutManager.paddingLeft + (layoutManager.getWidth() / 2)
        else -> layoutManager.paddingTop + (layoutManager.getHeight() / 2)
    }

    for (i in 0 until layoutManager.childCount) {
        // An empty child slot ends the search with null, even if a match was already found.
        val child = layoutManager.getChildAt(i) ?: return null

        if (layoutManager.getPosition(child) == targetAdapterIndex) {
            val childMid = when (layoutManager.getOrientation()) {
                RecyclerView.HORIZONTAL -> layoutManager.getDecoratedLeft(child) + (layoutManager.getDecoratedMeasuredWidth(child) / 2)
                else -> layoutManager.getDecoratedTop(child) + (layoutManager.getDecoratedMeasuredHeight(child) / 2)
            }

            val distance = abs(childMid - centerPosition)
            // The strict comparison keeps the earliest child when distances are equal.
            if (distance < minDistance) {
                minDistance = distance
                closestView = child
            }
        }
    }

    // The result is null when no child is bound to the index.
    return closestView
}
