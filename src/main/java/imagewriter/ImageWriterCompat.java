package imagewriter;

import android.media.Image;
import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

/**
 * Static helpers for creating and using {@link ImageWriter} instances.
 */
public final class ImageWriterCompat {
    /**
     * Creates a new ImageWriter with the given image format.
     *
     * <p>Requires API 26 or higher; on older versions a {@link RuntimeException} is thrown.</p>
     *
     * @param surface the destination Surface for the ImageWriter
     * @param maxImages the maximum number of images of the ImageWriter
     * @param imageFormat the format of the images written to the ImageWriter
     * @return A new ImageWriter instance.
     */
    public static ImageWriter createWriterWithFormat(
            Surface surface,
            int maxImages,
            int imageFormat) {
        // From API 29 the platform overload that takes a format is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ImageWriterApi29.createWriter(surface, maxImages, imageFormat);
        } else {
            // Below API 26 there is no way to set the format, so this throws and reports the
            // running API level.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                throw new RuntimeException("Unable to call newInstance(Surface, int, int) on API "
                        + Build.VERSION.SDK_INT + ". Version 26 or higher required.");
            }

            // API 26 to 28 go through CameraX's ImageWriterCompat.
            return androidx.camera.core.internal.compat.ImageWriterCompat.newInstance(
                    surface,
                    maxImages,
                    imageFormat);
        }
    }

    /**
     * Creates a new ImageWriter for the given surface.
     *
     * @param surface  The destination Surface for this ImageWriter.
     * @param maxImages The maximum number of images of the ImageWriter.
     * @return A new ImageWriter instance.
     */
    public static ImageWriter createWriter(Surface surface, int maxImages) {
        // The two-argument newInstance uses the surface's own image format; use
        // createWriterWithFormat to set one.
        return ImageWriterBaseImpl.createWriter(surface, maxImages);
    }

    /**
     * Dequeues the next input image from the writer.
     *
     * @return An {@link Image} object which can be used to write pixel data.
     */
    public static Image dequeueInputImage(ImageWriter writer) {
        // Each dequeued image counts against maxImages until it is queued or closed.
        return ImageWriterBaseImpl.dequeueInputImage(writer);
    }

    /**
     * Queues the given image to the writer.
     *
     * @param image The Image to be queued to the ImageWriter.
     */
    public static void queueInputImage(ImageWriter writer, Image image) {
        // Once queued, the image belongs to the writer and must not be used or closed by the
        // caller.
        ImageWriterBaseImpl.queueInputImage(writer, image);
    }

    /**
     * Closes the writer.
     */
    public static void close(ImageWriter writer) {
        // After closing, the writer must not be used again.
        ImageWriterBaseImpl.close(writer);
    }
}
