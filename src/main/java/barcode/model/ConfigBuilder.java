/*
 * Builder whose initial message is Config.DEFAULT_INSTANCE; its constructor ignores the marker
 * argument.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ipoelvxyzq_2;

public final class ConfigBuilder extends ipoelvxyzq_2 implements e0_2 {
  ConfigBuilder(BuilderMarker marker) {
    super(Config.DEFAULT_INSTANCE);
  }
}
