/*
 * Context shortcuts for colors, dimension pixel sizes, the layout inflater, drawables loaded
 * through DrawableLoader, tinted drawables and theme colors. getTintedDrawable builds on
 * getDrawableCompat, and getThemeColor falls back to getColorCompat when the attribute names a
 * resource.
 */
package app.ui.ext

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import res.DrawableLoader

fun Context.getTintedDrawable(drawableResourceId: Int, tint: Int): Drawable? =
    getDrawableCompat(drawableResourceId)?.mutate()?.let {
        DrawableCompat.wrap(it).apply {
            DrawableCompat.setTint(this, tint)
            DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        }
    }

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getColorCompat(colorResourceId: Int): Int =
    ContextCompat.getColor(this, colorResourceId)

fun Context.getDimensionPixelSize(dimensionResourceId: Int): Int =
    resources.getDimensionPixelSize(dimensionResourceId)

fun Context.getDrawableCompat(drawableResourceId: Int): Drawable? =
    DrawableLoader.getDrawable(this, drawableResourceId)

// A theme attribute either references a color resource or holds the color value itself
fun Context.getThemeColor(id: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(id, value, true)
    return if (value.resourceId == 0) value.data else getColorCompat(value.resourceId)
}
