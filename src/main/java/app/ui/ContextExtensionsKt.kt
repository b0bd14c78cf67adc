/*
 * Small Context helpers: a night-mode check, plain-text clipboard copy, and resolving a theme
 * attribute to a colour int or a hex string built from that int.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

val Context.isNightMode: Boolean
    get() = resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES

/**
 * When no label is given, the copied text doubles as the clip's label.
 */
fun Context.copyToClipboard(label: CharSequence? = null, text: CharSequence) {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    manager.setPrimaryClip(ClipData.newPlainText(label ?: text, text))
}

fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs true, a non-zero resourceId means the attribute points at a colour
    // resource; otherwise data already holds the colour.
    return if (theme.resolveAttribute(attr, typedValue, true)) {
        if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else typedValue.data
    } else {
        -0x1000000 // Return black if the color isn't found.
    }
}

/**
 * Drops the first two hex digits: for 0xFF336699 these are the alpha byte, giving "#336699".
 */
fun Context.getColorHexFromAttr(@AttrRes res: Int): String {
    return "#${
        Integer
            .toHexString(getColorFromAttr(res))
            .substring(2)}"
}
