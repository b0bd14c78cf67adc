package app.ui

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

@SuppressLint("UseCompatLoadingForDrawables")
fun TextView.setCompoundDrawable(@DrawableRes drawable: Int, iconSize: Int? = null, @ColorInt tintColor: Int? = null, drawablePadding: Int = 0) {
    val iconPic = ContextCompat.getDrawable(context, drawable)
    // Bounds must be set because setCompoundDrawables does not size the drawable; without iconSize
    // the drawable's intrinsic size is used.
    iconPic?.let { it.setBounds(0, 0, iconSize ?: it.intrinsicWidth, iconSize ?: it.intrinsicHeight) }
    tintColor?.takeIf { iconPic != null }?.let { iconPic?.setTint(tintColor) }
    compoundDrawablePadding = drawablePadding
    // Only the end (right) slot gets the icon; the other three are cleared.
    setCompoundDrawables(null, null, iconPic, null)
}
