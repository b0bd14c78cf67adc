/*
 * Accepts a number exactly when FormatType.lookup maps it to a nonzero value; the private
 * constructor leaves INSTANCE as the only object.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.krqnebusok_2;

final class FormatVerifier implements krqnebusok_2 {
  static final krqnebusok_2 INSTANCE = new FormatVerifier();

  @Override
  public final boolean btonecajqb(int number) {
    return FormatType.lookup(number) != 0;
  }

  private FormatVerifier() {}
}
