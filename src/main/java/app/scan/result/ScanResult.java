package app.scan.result;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import geometry.MatrixTransforms;

import common.ResultCopies;

import barcode.BarcodeResult;

/**
 * Результат сканирования баркода
 */
public class ScanResult {
    private final BarcodeResult result;
    private final Rect bounds;
    private final Point[] points;

    /**
     * If r is null, bounds and points are kept untransformed. The same happens for whichever of
     * them is null.
     */
    public ScanResult(BarcodeResult result, Matrix r) {
        this.result = ResultCopies.copy(result);
        Rect b = result.getBounds();
        if (b != null && r != null)
            MatrixTransforms.transformRect(b, r);
        bounds = b;

        Point[] ps = result.getPoints();
        if (ps != null && r != null)
            MatrixTransforms.transformPoints(ps, r);
        points = ps;
    }

    /**
     * @return формат результата или -1, если он неизвестен
     */
    public int getFormat() {
        // 0 and anything above 4096 are reported as -1. Other values pass through unchanged.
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
        return result.getSize();
    }

    /**
     * @return значение сканируемого баркода
     */
    public String getText() {
        return result.getText();
    }
}
