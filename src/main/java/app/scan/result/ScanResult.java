/*
 * Wraps a scanned barcode source. The bounding box and corner points are taken at construction and
 * transformed in place when a Matrix is given. The getters read from the wrapped source.
 */
package app.scan.result;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.internal.CommonConvertUtils;

/**
 * Результат сканирования баркода
 */
public class ScanResult {
    private final BarcodeSource result;
    private final Rect bounds;
    private final Point[] points;

    public ScanResult(BarcodeSource result, Matrix r) {
        // A null source fails here, before any field is set.
        this.result = Preconditions.checkNotNull(result);
        Rect b = result.getBoundingBox();
        // If the box or the matrix is null, the box is kept untransformed.
        if (b != null && r != null)
            CommonConvertUtils.transformRect(b, r);
        bounds = b;

        Point[] ps = result.getCornerPoints();
        if (ps != null && r != null)
            CommonConvertUtils.transformPointArray(ps, r);
        points = ps;
    }

    /**
     * @return формат результата или -1, если он неизвестен
     */
    public int getFormat() {
        // Zero and values above 4096 become -1; any other value is returned unchanged. Example:
        // 256 stays 256, and 8192 becomes -1.
        int format = result.getFormat();
        if (format <= 4096) {
            if (format == 0) {
                return -1;
            }
        } else {
            format = -1;
        }
        return format;
    }

    /**
     * @return размер сканируемого штрих-кода
     */
    public int getSize() {
        return result.getValueType();
    }

    /**
     * @return значение сканируемого баркода
     */
    public String getText() {
        return result.getRawValue();
    }
}
