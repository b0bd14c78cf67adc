/*
 * Wraps an Android Bitmap as a VisionImage and logs creation metrics for it. Objects are made only
 * through create, because the constructor is private. Width, height and format are copied when the
 * object is built. The Image-based accessors return null and rotation is fixed at -1, so callers
 * must read the pixels through getBitmap.
 */
package app.vision.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import telemetry.ImageTelemetry;
import telemetry.TelemetryLogger;

import results.ResultCopies;

import java.nio.ByteBuffer;

import image.VisionImage;

public class BitmapImageProxy implements VisionImage {
    private volatile ByteBuffer buffer;
    private volatile Bitmap bitmap;
    private final int width;
    private final int height;
    private final int format;
    private final int rotation;
    private final Matrix transform;

    /**
     * Width and height are read from the bitmap once and kept, so later changes to the Bitmap
     * object do not change what getWidth and getHeight report.
     */
    private BitmapImageProxy(Bitmap bitmap, int format) {
        super();
        this.bitmap = ResultCopies.checkNotNull(bitmap);
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.format = format;
        // Rotation is always -1 and the transform is always null for images built from a bitmap.
        this.rotation = -1;
        this.transform = null;
    }

    // Reports image creation metrics for the "vision-common" component.
    private static void logMetrics(final int source,
                                   final int type,
                                   final long startTime,
                                   final int height,
                                   final int width,
                                   final int byteCount,
                                   final int format) {

        ImageTelemetry.log(
                TelemetryLogger.forComponent("vision-common"),
                source,
                type,
                startTime,
                height,
                width,
                byteCount,
                format
        );
    }

    public static BitmapImageProxy create(Bitmap bitmap, int format) {
        // The start time is taken before construction, so the duration that is logged includes
        // building the proxy.
        long startTime = SystemClock.elapsedRealtime();
        BitmapImageProxy image = new BitmapImageProxy(bitmap, format);

        // The argument order matches logMetrics, with height before width. For example, a 640x480
        // ARGB_8888 bitmap logs height 480, width 640 and a byte count of 1,228,800 from
        // getAllocationByteCount, with the source and type fixed at -1 and 1.
        logMetrics(
                -1,
                1,
                startTime,
                bitmap.getHeight(),
                bitmap.getWidth(),
                bitmap.getAllocationByteCount(),
                format);

        return image;
    }

    public int getWidth() {
        return this.width;
    }

    public int getFormat() {
        return this.format;
    }

    public int getRotation() {
        return this.rotation;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * A bitmap-backed image has no android.media.Image, so this method and getPlanes return null.
     */
    public Image getImage() {
        return null;
    }

    public Image.Plane[] getPlanes() {
        return null;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public Matrix getTransform() {
        return this.transform;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
