package app.image2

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
