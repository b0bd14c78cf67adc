package ru.caldefen.presentation.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Walks up from view: the first CoordinatorLayout wins, then the android.R.id.content frame;
 * otherwise the highest FrameLayout seen. A null view yields null.
 */
fun findSuitableParent(view: View?): ViewGroup? {
  var currentView: View? = view
  var fallback: ViewGroup? = null
  do {
    if (currentView is CoordinatorLayout) {
      // We've found a CoordinatorLayout, use it
      return currentView
    } else {
      if (currentView is FrameLayout) {
        if (currentView.id == android.R.id.content) {
          // If we've hit the decor content view, then we didn't find a CoL in the
          // hierarchy, so use it.
          return currentView
        } else {
          // It's not the content view but we'll use it as our fallback
          fallback = currentView
        }
      }
    }
    if (currentView != null) { // Else, we will loop and crawl up the view hierarchy and try to find a parent
      val parent = currentView.parent
      // Stops at the root, whose parent is a ViewParent that is not a View.
      currentView = if (parent is View) parent else null
    }
  } while (currentView != null)
  // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
  return fallback
}
