/*
 * Shows a bottom bar with a warning message and a close button. create locates a parent with
 * findSuitableParent, inflates the content view and builds the bar, whose init makes the
 * background transparent, adds padding, selects slide animation and wires the message and close
 * action.
 */
package ru.caldefen.presentation.view

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WarningInfoSnackbarBinding
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * The content view serves as both the displayed view and the animation callback.
 */
class WarningInfoSnackbar(
    parent: ViewGroup,
    content: WarningInfoSnackbarView,
    dailyLimitMessage: String
) : BaseTransientBottomBar<WarningInfoSnackbar?>(parent, content, content) {

    /**
     * Runs after the superclass constructor, so view is already set.
     */
    init {
        setupLayoutPadding()
        applyDefaultMode()
        bindContent(content, dailyLimitMessage)
    }

    private fun applyDefaultMode() {
        setAnimationMode(ANIMATION_MODE_SLIDE)
    }

    private fun pxToDp(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    private fun bindContent(content: WarningInfoSnackbarView, dailyLimitMessage: String) {
        content.setMessage(dailyLimitMessage)
        // The close action dismisses this bar.
        content.setCloseAction {
            dismiss()
        }
    }

    private fun setupLayoutPadding() {
        // Multiplies by system density: 16 at density 3.0 gives 48, which is then used directly as the
        // padding in pixels.
        val padding = pxToDp(16)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setPadding(padding, padding, padding, padding)
    }

    companion object {
        fun create(
            view: View,
            dailyLimitMessage: String
        ): WarningInfoSnackbar {
            // Throws IllegalArgumentException with this message when no parent is found.
            val parent = requireNotNull(findSuitableParent(view)) {
                "No suitable parent found from the given view. Please provide a valid view."
            }
            // Inflated against the parent for layout parameters but not attached to it.
            val content = WarningInfoSnackbarBinding
                .inflate(LayoutInflater.from(view.context), parent, false)
                .root
            return WarningInfoSnackbar(parent, content, dailyLimitMessage)
        }
    }
}
