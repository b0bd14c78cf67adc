package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.size.Dimension
import coil.size.Scale

/**
 * Exact dimensions give their pixel value; others give an extreme sentinel chosen by scale.
 */
internal fun Dimension.toPixels(scale: Scale) = when (this) {
    is Dimension.Pixels -> px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

/**
 * The config new bitmaps get when none is given.
 */
internal fun Bitmap.Config?.orDefault(): Bitmap.Config = this ?: Bitmap.Config.ARGB_8888

/**
 * A bitmap drawable's bitmap size, else the drawable's intrinsic size (-1 when it has none).
 */
internal fun Drawable.pixelWidth(): Int = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth

internal fun Drawable.pixelHeight(): Int = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight
