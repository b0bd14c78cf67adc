/*
 * Builder whose initial message is PhoneInfo.DEFAULT_INSTANCE; the package-private constructor
 * ignores its marker.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ipoelvxyzq_2;

public final class ReviewsBuilder extends ipoelvxyzq_2 implements e0_2 {
  ReviewsBuilder(BuilderMarker marker) {
    super(PhoneInfo.DEFAULT_INSTANCE);
  }
}
