/*
 * View and Button helpers that set tints, text colours and keyboard state. The hex-based ones
 * share one pattern: they parse with Color.parseColor inside a try, and on
 * IllegalArgumentException they pass the exception to ErrorReporter and leave the view unchanged.
 * A null or empty hex clears the tint in the tint setters, is silently ignored by
 * setButtonTextColor, and is reported by setLighterBackgroundTint.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import app.di2.ColorIds
import kotlin.math.min
import app.errors.ErrorReporter
import ru.caldefen.presentation.view.getColorCompat

/**
 * Disabled buttons ignore colorRes and take the shared disabled-surface colour id instead; both
 * ids go through getColorCompat.
 */
internal fun Button.setEnabledButtonColor(
    colorRes: Int,
    isEnabled: Boolean
) {
    setBackgroundColor(
        if (isEnabled) {
            getColorCompat(colorRes)
        } else {
            getColorCompat(ColorIds.spar_color_surface_button_disable)
        }
    )
}

fun ImageView.setImageTintRes(colorRes: Int) {
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun View.hideKeyboard() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides any soft keyboard for this view's window; flag 0 sets no extra conditions.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.setLighterBackgroundTint(hex: String?) {
    try {
        if (hex.isNullOrEmpty()) {
            // Thrown so that a missing value reaches ErrorReporter through the same catch as a
            // parse failure.
            throw IllegalArgumentException("Color is Null or Empty")
        }

        val color = Color.parseColor(hex)

        // Each channel is raised by 30% of the full 0..255 range
        val increment = 76.5f
        // Alpha is kept and each channel is capped at 255: red 200 becomes 255, while 100 becomes
        // 176 after truncation.
        val red = min((Color.red(color) + increment).toInt(), 255)
        val green = min((Color.green(color) + increment).toInt(), 255)
        val blue = min((Color.blue(color) + increment).toInt(), 255)

        backgroundTintList = ColorStateList.valueOf(Color.argb(Color.alpha(color), red, green, blue))
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }

}

fun Button.setButtonTextColor(hex: String?) {
    try {
        if (!hex.isNullOrEmpty()) {
            setTextColor(ColorStateList.valueOf(Color.parseColor(hex)))
        }
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}

fun View.setBackgroundTintFromAttr(@AttrRes colorRes: Int) {
    backgroundTintList = ColorStateList.valueOf(context.getColorFromAttr(colorRes))
}



fun Button.setButtonStateTints(activeHex: String?, disabledHex: String?) {
    try {
        val colorStateList = if (activeHex.isNullOrEmpty()) {
            null
        } else {
            // Order matters because a ColorStateList uses the first spec that matches, so the
            // enabled spec comes first and the negated one covers the disabled state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )

            val activeColor = Color.parseColor(activeHex)
            val disabledColor = if (!disabledHex.isNullOrEmpty()) Color.parseColor(disabledHex) else getColorCompat(ColorIds.spar_color_surface_button_disable)

            val colors = intArrayOf(
                activeColor,
                disabledColor
            )

            ColorStateList(states, colors)
        }

        // Assigned only after both colours parse, so a bad hex leaves the previous tint in place.
        backgroundTintList = colorStateList
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}

fun View.setBackgroundTintFromHex(hex: String?) {
    try {
        val colorStateList = if (hex.isNullOrEmpty()) {
            null
        } else {
            ColorStateList.valueOf(Color.parseColor(hex))
        }

        backgroundTintList = colorStateList
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}
