/*
 * Binds a ConstraintLayout that contains a cart MaterialButton. There is no inflate method here,
 * so callers must pass in a root view they already have.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;

public final class IncludeScanGoCartButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cartButton;

  private IncludeScanGoCartButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cartButton) {
    this.rootView = rootView;
    this.cartButton = cartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeScanGoCartButtonBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the exception below reports the button's id when the button
        // is absent.
        int id;
        missingId:
    {
      id = ViewIds.btnCart;
      MaterialButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeScanGoCartButtonBinding((ConstraintLayout) rootView, cartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
