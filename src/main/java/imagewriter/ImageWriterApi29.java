/*
 * Calls the three-argument ImageWriter.newInstance, which needs API 29 or higher.
 */
package imagewriter;

import android.media.ImageWriter;
import android.view.Surface;

final class ImageWriterApi29 {
    static ImageWriter createWriter(Surface surface, int maxImages, int imageFormat) {
        return ImageWriter.newInstance(surface, maxImages, imageFormat);
    }
}
