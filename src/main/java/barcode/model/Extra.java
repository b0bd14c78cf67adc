/*
 * Message holding a name string and an items list, with a shared default instance registered
 * during class initialization. zynmafqrjb dispatches on 1-based operation codes and returns a
 * constant, schema data, a new instance, a builder or the default.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ezmngbhpjk_2;

public final class Extra extends ezmngbhpjk_2 implements e0_2 {
  static final Extra DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Extra();
    lereixgezr(Extra.class, DEFAULT_INSTANCE);
  }

  /**
   * The name starts as an empty string, and the list comes from jyumaefscl.
   */
  private Extra() {
    this.name_ = "";
    this.items_ = ezmngbhpjk_2.jyumaefscl();
  }

  private int bitField0_;
  private String name_;
  private d_2 items_;

  @Override
  protected final java.lang.Object zynmafqrjb(
      int method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    // Operation codes are 1-based.
    switch (method - 1) {
      // Code 1 returns the constant 1 here; codes not listed, such as 2, fall to default and
      // return null.
      case 0:
        return (byte) 1;
      case 2: {
        java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            "",
            Config.class,
        };
        java.lang.String info = "";
        return ezmngbhpjk_2.esjtqupxsv(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new Extra();
      case 4:
        // The builder receives null for its marker argument.
        return new ExtraBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
