/*
 * Wraps a layout whose root is itself a single MaterialButton, so bind needs no child lookups and
 * exposes that same view both as the root and as button.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CartSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  private CartSummaryBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the parameter name as the message, before the cast;
    // a root of any other type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton button = (MaterialButton) rootView;

    return new CartSummaryBinding((MaterialButton) rootView, button);
  }
}
