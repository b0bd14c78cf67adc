/*
 * Forwards ImageWriter creation, dequeue, queue and close straight to the platform class.
 * ImageWriterCompat routes createWriter and every image operation through it.
 */
package imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.view.Surface;

final class ImageWriterBaseImpl {
    static void close(ImageWriter _this) {
        _this.close();
    }

    static ImageWriter createWriter(Surface surface, int maxImages) {
        // Sets no explicit image format, unlike the three-argument overload.
        return ImageWriter.newInstance(surface, maxImages);
    }

    static void queueInputImage(ImageWriter _this, Image image) {
        _this.queueInputImage(image);
    }

    static Image dequeueInputImage(ImageWriter _this) {
        return _this.dequeueInputImage();
    }
}
