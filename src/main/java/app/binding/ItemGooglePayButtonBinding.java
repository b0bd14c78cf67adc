package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binds the Google Pay button include of the payment sheet: the layout is a single MaterialButton, so only the root is exposed.
 */
public final class ItemGooglePayButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ItemGooglePayButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGooglePayButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemGooglePayButtonBinding((MaterialButton) rootView);
  }
}
