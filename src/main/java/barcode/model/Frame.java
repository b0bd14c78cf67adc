/*
 * Message with a header, a title, a subtitle, four item lists and a footer. The strings start
 * empty, the lists come from jyumaefscl, and the header starts null. The getters return the
 * internal fields directly, except getHeader, which substitutes a fallback from kegysxyocb_2 while
 * no header is stored. zynmafqrjb dispatches on 1-based operation codes, and any unlisted code
 * writes the initialization flag that code 1 reports.
 */
package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.d_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ezmngbhpjk_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.kegysxyocb_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.sopmlzcsov_2;

import java.util.List;

public final class Frame extends ezmngbhpjk_2 implements e0_2 {
  static final Frame DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Frame();
    lereixgezr(Frame.class, DEFAULT_INSTANCE);
  }

  private Frame() {
    this.title_ = "";
    this.subtitle_ = "";
    this.primaryItems_ = ezmngbhpjk_2.jyumaefscl();
    this.secondaryItems_ = ezmngbhpjk_2.jyumaefscl();
    this.tertiaryItems_ = ezmngbhpjk_2.jyumaefscl();
    this.quaternaryItems_ = ezmngbhpjk_2.jyumaefscl();
    this.footer_ = "";
  }

  private int bitField0_;
  private kegysxyocb_2 header_;
  private String title_;
  private String subtitle_;
  private d_2 primaryItems_;
  private d_2 secondaryItems_;
  private d_2 tertiaryItems_;
  private d_2 quaternaryItems_;
  private String footer_;
  /**
   * Starts at 2, which differs from the 0 and 1 written by the default branch of zynmafqrjb.
   */
  private byte memoizedIsInitialized = 2;

  public static Frame getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the stored list object itself, so callers see the same instance.
   */
  public final List getTertiaryItemsList() {
    return tertiaryItems_;
  }

  public final java.lang.String getTitle() {
    return title_;
  }

  public final kegysxyocb_2 getHeader() {
    // header_ is null after construction, so this falls back to kegysxyocb_2.cdpycssgdh() instead
    // of returning null.
    kegysxyocb_2 result = header_;
    if (result == null) {
      return kegysxyocb_2.cdpycssgdh();
    }
    return result;
  }

  public final java.lang.String getSubtitle() {
    return subtitle_;
  }

  public final List getPrimaryItemsList() {
    return primaryItems_;
  }

  public final List getQuaternaryItemsList() {
    return quaternaryItems_;
  }

  public final List getSecondaryItemsList() {
    return secondaryItems_;
  }

  @Override
  protected final java.lang.Object zynmafqrjb(
      int method,
      java.lang.Object arg0,
      java.lang.Object arg1) {
    // Operation codes are 1-based.
    switch (method - 1) {
      case 0:
        // Reports the flag as last recorded: 2 before any update, otherwise 0 or 1.
        return this.memoizedIsInitialized;
      case 2: {
        java.lang.Object[] objects = new java.lang.Object[] {
            "",
            "",
            "",
            "",
            "",
            sopmlzcsov_2.class,
            "",
            BoundingBox2.class,
            "",
            "",
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.wypolnanlu_2.class,
            "",
        };
        java.lang.String info = "";
        return ezmngbhpjk_2.esjtqupxsv(DEFAULT_INSTANCE, info, objects);
      }
      case 3:
        return new Frame();
      case 4:
        // The builder receives null for its marker argument.
        return new FrameBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        // Records 0 when arg0 is null and 1 otherwise, e.g. zynmafqrjb(2, null, null) reaches here
        // as case 1, stores 0 and returns null.
        this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
        return null;
    }
  }
}
