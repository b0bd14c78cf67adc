/*
 * Holds a Matrix and a Size together in final, package-private fields.
 */
package app.camera.crop;

import android.graphics.Matrix;
import android.util.Size;

public final class CropInfo {

	final Matrix matrix;
	final Size size;

	public CropInfo(Matrix matrix, Size size) {
		this.matrix = matrix;
		this.size = size;
	}
}
