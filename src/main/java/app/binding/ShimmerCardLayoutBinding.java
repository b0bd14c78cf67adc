/*
 * Wraps a layout made of a single MaterialCardView with no bound children, so the binding exposes
 * only the card through getRoot. inflate creates it from its layout, and bind just checks and
 * casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class ShimmerCardLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ShimmerCardLayoutBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardLayoutBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear message; a root that is not a card still fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerCardLayoutBinding((MaterialCardView) rootView);
  }
}
