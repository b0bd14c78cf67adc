/*
 * View helpers for text layout measurement, window and screen positions, enabled-state alpha,
 * TypedArray recycling and real display metrics. Several build on getDisplayMetrics, so their
 * sizes are whole-display pixels rather than the view's own size.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.di2.Dimen

fun TextView.createStaticLayout(): StaticLayout {
  val paint =
      TextPaint().apply {
        isAntiAlias = true

        // COMPLEX_UNIT_PX returns the value unchanged, so this copies the TextView's pixel text
        // size.
        textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                this@createStaticLayout.textSize,
                getDisplayMetrics(context),
            )
      }

  // Lays out across the full display width, not the view's width. Spacing multiplier 1.0 plus the
  // content_margin_48 pixels are added to each line's height.
  return StaticLayout(
      text.toString(),
      paint,
      windowRect.width(),
      Layout.Alignment.ALIGN_NORMAL,
      1.0F,
      resources.getDimensionPixelSize(Dimen.content_margin_48).toFloat(),
      true,
  )
}

/**
 * windowRect.top is always 0, so this equals the y from getLocationInWindow.
 */
val View.windowTop
  get() = windowRect.top + windowLocation[1]

fun View.getStringRes(id: Int) = resources.getString(id)

fun View.getColorCompat(id: Int) =
    ResourcesCompat.getColor(resources, id, null)

/**
 * Each read allocates a new array: index 0 is x, index 1 is y.
 */
val View.windowLocation
  get() = IntArray(2).also { getLocationInWindow(it) }

/**
 * Reads both alphas as float resources, defaulting to the button enabled and disabled values.
 */
fun View.setEnabledAlphaFromRes(
    enabled: Boolean,
    enabledRes: Int = Dimen.button_enabled_alpha,
    disabledRes: Int = Dimen.button_disabled_alpha,
) =
    setEnabledAlpha(
        enabled,
        ResourcesCompat.getFloat(context.resources, enabledRes),
        ResourcesCompat.getFloat(context.resources, disabledRes),
    )

fun View.setEnabledAlpha(
    enabled: Boolean,
    enabledAlpha: Float,
    disabledAlpha: Float,
) {
  alpha = if (enabled) enabledAlpha else disabledAlpha
}

/**
 * Always starts at 0,0 and spans the real display size, including system bars.
 */
val View.windowRect: Rect
  get() {
    val displayMetrics = getDisplayMetrics(context)
    return Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
  }

val View.screenLocation
  get() = IntArray(2).also { getLocationOnScreen(it) }

fun View.layoutInflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * Recycles in finally even when block throws, so the array must not be used afterwards.
 */
inline fun TypedArray.withTypedArray(crossinline block: TypedArray.() -> Unit) {
  try {
    block()
  } finally {
    recycle()
  }
}

fun getDisplayMetrics(context: Context): DisplayMetrics {
  val displayMetrics = DisplayMetrics()

  // On R and later, a context without a display leaves every metric at 0.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    val display = context.display
    display?.getRealMetrics(displayMetrics)
  } else {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @Suppress("DEPRECATION") windowManager.defaultDisplay.getRealMetrics(displayMetrics)
  }

  return displayMetrics
}
