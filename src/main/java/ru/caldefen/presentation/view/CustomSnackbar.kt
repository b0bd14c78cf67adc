/*
 * Builds a bottom bar whose content is an inflated custom view showing a title and body. make
 * climbs from the given view to a host parent, inflates the content into it without attaching, and
 * passes that content to BaseTransientBottomBar.
 */
package ru.caldefen.presentation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import app.binding.CustomSnackbarBinding

class CustomSnackbar(parent: ViewGroup, content: CustomSnackbarView) :
    BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

  companion object {
    fun make(view: View, data: Pair<String, String>): CustomSnackbar {
      // Throws only when findSuitableParent meets neither a CoordinatorLayout nor any FrameLayout
      // on the way up.
      val parent =
          findSuitableParent(view)
              ?: throw IllegalArgumentException(
                  "No suitable parent found from the given view. Please provide a valid view.")

      val content =
          CustomSnackbarBinding.inflate(
                  LayoutInflater.from(view.context),
                  parent,
                  false
              )
              .root
      // data.first becomes the title and data.second the body.
      content.setTitle(data.first)
      content.setBody(data.second)
      return CustomSnackbar(parent, content)
    }
  }
}
