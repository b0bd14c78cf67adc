/*
 * Renders a string as a QR code bitmap with ZXing: the text is encoded into a bit matrix, then
 * each module is painted with one of two colors. Encoding errors and running out of memory go to
 * logger.onFailure and produce a null result instead of an exception.
 */
package app.deeplink

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import androidx.annotation.Px
import app.sync.AuthCallback
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

class QrCodeBitmapGenerator(
    private val logger: AuthCallback,
) {

    fun generate(
        data: String,
        @ColorInt pixelColor: Int,
        @ColorInt spaceColor: Int,
        @Px size: Int = 512,
        borderSize: Int? = null,
    ): Bitmap? {
        val bitMatrix = try {
            // The margin is set only when borderSize is given; null hints leave ZXing's default
            // quiet zone.
            val hints = borderSize
                ?.let {
                    mapOf(EncodeHintType.MARGIN to it)
                }
            MultiFormatWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            logger.onFailure(e)
            return null
        } catch (e: IllegalArgumentException) {
            logger.onFailure(e)
            return null
        } catch (e: Exception) {
            logger.onFailure(e)
            return null
        }

        return try {
            // Dimensions come from the matrix, not the size argument, and pixels are row-major, so
            // index x + y*width matches the stride passed to setPixels.
            val bmpWidth = bitMatrix.width
            val bmpHeight = bitMatrix.height
            val pixels = IntArray(bmpWidth * bmpHeight)
            for (y in 0 until bmpHeight) {
                for (x in 0 until bmpWidth) {
                    pixels[x + y * bmpWidth] =
                        if (bitMatrix[x, y]) pixelColor else spaceColor
                }
            }
            Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888)
                .apply { setPixels(pixels, 0, bmpWidth, 0, 0, bmpWidth, bmpHeight) }
        } catch (e: OutOfMemoryError) {
            logger.onFailure(e)
            null
        }
    }

}
