/*
 * Declares a named, suspending bitmap resizer that may yield no bitmap.
 */
package image.resize

import android.graphics.Bitmap
import coil.size.Size

public interface ImageResizer {
    public suspend fun resize(input: Bitmap, size: Size): Bitmap?
    public fun getName(): String
}
