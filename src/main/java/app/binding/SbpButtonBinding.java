/*
 * A minimal binding for a layout with a LinearLayout root and no named children. bind only
 * null-checks and casts the given view, and no inflate method exists. CheckoutBottomBarBinding
 * binds it from an included view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class SbpButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  private SbpButtonBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SbpButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SbpButtonBinding((LinearLayout) rootView);
  }
}
