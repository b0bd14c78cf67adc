/*
 * Turns a Drawable into a Bitmap sized for a Coil Size and Scale. A BitmapDrawable whose bitmap
 * already has the requested config and, unless inexact sizes are allowed, needs no resizing is
 * returned as is. Any other drawable is drawn onto a new bitmap sized by its pixel size times
 * Coil's size multiplier, with its bounds changed for the draw and then put back.
 */
package app.image2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.decode.DecodeUtils
import coil.size.Scale
import coil.size.Size
import coil.size.isOriginal
import kotlin.math.roundToInt

internal object DrawableToBitmapConverter {

    // Fallback edge length when the drawable reports no positive size
    private const val DEFAULT_BITMAP_SIZE = 512

    private fun Bitmap.hasConfig(config: Bitmap.Config): Boolean {
        return this.config == config.orDefault()
    }

    /**
     * Unless inexact sizes are allowed, the bitmap passes only when the multiplier is exactly 1.0.
     * For example, a 200x100 bitmap with a 200x200 FIT target gives min(1.0, 2.0) = 1.0.
     */
    private fun isValidSize(allowInexactSize: Boolean, bitmap: Bitmap, size: Size, scale: Scale): Boolean = when {
        allowInexactSize -> true
        else -> DecodeUtils.computeSizeMultiplier(
            bitmap.width,
            bitmap.height,
            if (size.isOriginal) bitmap.width else size.width.toPixels(scale),
            if (size.isOriginal) bitmap.height else size.height.toPixels(scale),
            scale
        ) == 1.0
    }

    fun toBitmap(
        drawable: Drawable,
        default: Bitmap.Config,
        sizeResolver: Size,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        (drawable as? BitmapDrawable)?.let {
            val b = it.bitmap
            if (
                b.hasConfig(default) &&
                isValidSize(allowInexactSize, b, sizeResolver, scale)
            ) {
                return b
            }
        }

        val drawable = drawable.mutate()
        // A size of 0 or -1 (no intrinsic size) falls back to 512 on that edge alone.
        val width = drawable.pixelWidth().takeIf { it > 0 } ?: DEFAULT_BITMAP_SIZE
        val height = drawable.pixelHeight().takeIf { it > 0 } ?: DEFAULT_BITMAP_SIZE
        // For example, 100x50 into a 200x200 target with FIT gives min(2.0, 4.0) = 2.0, so the
        // output is 200x100.
        val scale = DecodeUtils.computeSizeMultiplier(
            srcWidth = width,
            srcHeight = height,
            dstWidth = if (sizeResolver.isOriginal) width else sizeResolver.width.toPixels(scale),
            dstHeight = if (sizeResolver.isOriginal) height else sizeResolver.height.toPixels(scale),
            scale = scale
        )
        val finalWidth = (width * scale).roundToInt()
        val finalHeight = (scale * height).roundToInt()
        val outConfig = default.orDefault()
        val bitmap = Bitmap.createBitmap(finalWidth, finalHeight, outConfig)
        // The old bounds are saved so the drawable ends up with the bounds it had before being
        // drawn at the output size.
        val oldLeft = drawable.bounds.left
        val oldTop = drawable.bounds.top
        val oldRight = drawable.bounds.right
        val oldBottom = drawable.bounds.bottom
        drawable.setBounds(0, 0, finalWidth, finalHeight)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)
        return bitmap
    }
}
