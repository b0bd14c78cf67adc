/*
 * Turns a CameraX frame into an upright bitmap cropped to the scan area. toScanBitmap packs the
 * YUV_420_888 planes into an NV21 array through toNv21. When isSemiPlanarLayout finds U and V
 * interleaved in one buffer, toNv21 copies the chroma in bulk reads; otherwise it gathers each
 * plane byte by byte with copyPlane. The NV21 bytes are then JPEG-compressed, decoded, rotated by
 * the frame's rotation and cropped.
 */
package barcode.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.util.Size

import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** Checks whether the U and V planes share one interleaved buffer (V first, shifted by one byte). */
private fun isSemiPlanarLayout(
    planes: Array<out Image.Plane>,
    width: Int,
    height: Int,
): Boolean {
    val u = planes[1].buffer
    val v = planes[2].buffer
    val vPos = v.position()
    val uLimit = u.limit()
    // Skipping V's first byte and dropping U's last byte lines the two views up, so they compare
    // equal only if V starts one byte before U in a shared buffer.
    v.position(vPos + 1)
    u.limit(uLimit - 1)
    val vRemaining = v.remaining()
    val isEqualLayout =
        vRemaining == width * height * 2 / 4 - 2 && v.compareTo(u) == 0
    // Restoring the position and limit leaves both buffers whole for the bulk reads in toNv21.
    v.position(vPos)
    u.limit(uLimit)
    return isEqualLayout
}

/** Copies one plane into [data], starting at [offset] and advancing by [pixelStride] per pixel. */
private fun copyPlane(
    plane: Image.Plane,
    width: Int,
    height: Int,
    data: ByteArray,
    offset: Int,
    pixelStride: Int,
) {
    val buffer = plane.buffer
    buffer.rewind()
    // Rounds up, because the last row may lack its trailing padding.
    val numRow = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
    if (numRow == 0) {
        return
    }
    // Gives 1 for Y and 2 for subsampled chroma; for example, 480 rows of height over 240 chroma
    // rows gives 2, so numCol is width / 2.
    val scaleFactor = height / numRow
    val numCol = width / scaleFactor
    var outputPos = offset
    var rowStart = 0
    for (row in 0 until numRow) {
        var inputPos = rowStart
        for (col in 0 until numCol) {
            data[outputPos] = buffer[inputPos]
            outputPos += pixelStride
            inputPos += plane.pixelStride
        }
        rowStart += plane.rowStride
    }
}

/** Converts YUV_420_888 planes into an NV21 byte buffer. */
private fun toNv21(planes: Array<out Image.Plane>, width: Int, height: Int): ByteBuffer {
    val ySize = width * height
    val uvSize = width * height / 4

    // Holds the Y plane plus interleaved VU at a quarter size each; for example, 640x480 gives
    // 307200 + 2*76800 = 460800 bytes.
    val nv21 = ByteArray(ySize + uvSize * 2)
    if (isSemiPlanarLayout(planes, width, height)) {
        planes[0].buffer.get(nv21, 0, ySize)
        val u = planes[1].buffer
        val v = planes[2].buffer
        // Puts V's first byte at ySize; U then fills the rest, since the shared buffer is already
        // in VUVU order.
        v.get(nv21, ySize, 1)
        u.get(nv21, ySize + 1, ySize * 2 / 4 - 1)
    } else {
        copyPlane(planes[0], width, height, nv21, 0, 1)
        // With stride 2, U lands on the odd offsets and V on the even offsets from ySize, which
        // gives the NV21 VU order.
        copyPlane(planes[1], width, height, nv21, ySize + 1, 2)
        copyPlane(planes[2], width, height, nv21, ySize, 2)
    }
    return ByteBuffer.wrap(nv21)
}

/**
 * Decodes the frame into a bitmap, rotates it upright and crops it to [scanArea],
 * scaled from [displaySize]. Returns null when the area lies outside the frame.
 */
fun ImageProxy.toScanBitmap(
    scanArea: ScanArea,
    displaySize: Size
): Bitmap? {
    val buffer = toNv21(
        image?.planes.orEmpty(),
        width,
        height
    )
    buffer.rewind()
    val nv21 = ByteArray(buffer.capacity())
    buffer.get(nv21)

    val image = YuvImage(
        nv21,
        ImageFormat.NV21,
        width,
        height,
        null
    )
    var bmp = ByteArrayOutputStream().use {
        image.compressToJpeg(Rect(0, 0, width, height), 100, it)
        val imageBytes = it.toByteArray()
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
    val rotationDegrees = imageInfo.rotationDegrees
    if (rotationDegrees != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotationDegrees.toFloat())
        val rotatedBitmap =
            Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        // The unrotated bitmap is released once the rotated copy exists.
        bmp.recycle()
        bmp = rotatedBitmap
    }

    // Maps the display-space scan area onto the rotated bitmap; for example, a 480-pixel-wide
    // bitmap on a 1080-pixel display gives 0.444.
    val widthRatio = bmp.width.toFloat() / displaySize.width
    val heightRatio = bmp.height.toFloat() / displaySize.height

    val left = scanArea.x * widthRatio
    val top = scanArea.y * heightRatio
    val scaledWidth = scanArea.width * widthRatio
    val scaledHeight = scanArea.height * heightRatio

    // Only the right and bottom edges are checked before the crop.
    if (top + scaledHeight > bmp.height || left + scaledWidth > bmp.width) {
        return null
    }

    val cropped = Bitmap.createBitmap(
        bmp,
        left.toInt(),
        top.toInt(),
        scaledWidth.toInt(),
        scaledHeight.toInt()
    )

    // The caller owns the cropped bitmap; the full one is released here.
    bmp.recycle()
    return cropped
}
