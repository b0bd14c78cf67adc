/*
 * Shows a wrap-content popup pinned to the horizontal centre of the window, either below or above
 * an anchor view, pushed away from it by a margin read from a dimension resource. Subclasses
 * supply only the background drawable resource. Each show call does the same three steps first: it
 * applies the background, sets the dismiss callback and ties the popup to a lifecycle so it closes
 * when that lifecycle is destroyed. Only then is the popup shown.
 */
package ru.caldefen.presentation.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.caldefen.R
import ru.caldefen.presentation.view.windowLocation
import ru.caldefen.presentation.view.windowRect

abstract class BaseSelreRoPopupWindow(
    private val context: Context,
    private val onDismiss: (() -> Unit)?,
) : PopupWindow(WRAP_CONTENT, WRAP_CONTENT) {
    /**
     * Without focus the popup does not take key input from the window beneath it, and touches
     * outside it do not dismiss it, so it closes only through dismiss() or the lifecycle.
     */
    init {
        isFocusable = false
        isOutsideTouchable = false
        isTouchable = true
    }

    abstract fun getBackgroundResId(): Int

    /**
     * With TOP gravity the y offset counts down from the top of the window: for a rect top of 24,
     * a location y of 100, an anchor height of 48 and an 8 px margin, the popup's top sits at 180.
     */
    fun showBelow(
        anchor: View,
        lifecycleOwner: LifecycleOwner,
        windowTokenProvider: View,
        @DimenRes bottomMarginResId: Int,
    ) {
        applyBackground()
        bindDismissListener()
        addLifecycleObserver(lifecycleOwner)
        showAtLocation(
            windowTokenProvider,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL,
            0,
            getAnchorBottom(anchor) +
                getPixelDimension(bottomMarginResId),
        )
    }

    /**
     * With BOTTOM gravity the y offset counts up from the bottom edge, so a larger value lifts the
     * popup higher; the window token comes from the anchor unless another view is given.
     */
    fun showAbove(
        anchor: View,
        lifecycleOwner: LifecycleOwner,
        windowTokenProvider: View = anchor,
        @DimenRes bottomMarginResId: Int = R.dimen.scan_and_go_tutorial_popup_default_bottom_margin,
    ) {
        applyBackground()
        bindDismissListener()
        addLifecycleObserver(lifecycleOwner)
        showAtLocation(
            windowTokenProvider,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            getSpaceAbove(anchor) +
                getPixelDimension(bottomMarginResId),
        )
    }

    /**
     * Each call adds a new observer, so a popup shown several times with the same owner is
     * dismissed once per observer on destroy.
     */
    private fun addLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    dismiss()
                }
            },
        )
    }

    private fun getAnchorBottom(anchor: View): Int {
        val anchorRect = anchor.windowRect
        val anchorPos = anchor.windowLocation
        return anchorRect.top + anchorPos[1] + anchor.height
    }

    /**
     * For a rect bottom of 2000 and a location y of 1500 this gives 500, the distance the popup is
     * lifted before the margin is added.
     */
    private fun getSpaceAbove(anchor: View): Int {
        val anchorRect = anchor.windowRect
        val anchorPos = anchor.windowLocation
        return anchorRect.bottom - anchorPos[1]
    }

    private fun getPixelDimension(@DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

    private fun applyBackground() {
        val background = ContextCompat.getDrawable(context, getBackgroundResId())
        setBackgroundDrawable(background)
    }

    /**
     * A null onDismiss passes a null listener, which clears any listener set earlier.
     */
    private fun bindDismissListener() {
        setOnDismissListener(
            onDismiss?.let {
                PopupWindow.OnDismissListener { it.invoke() }
            },
        )
    }
}
