/*
 * Wraps a layout whose root is a MaterialCardView with no child views exposed, so bind only checks
 * the root for null and casts it; inflate builds LayoutIds.shimmer_auth_layout and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;

public final class ShimmerAuthLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialCardView rootView;

  private ShimmerAuthLayoutBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ShimmerAuthLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerAuthLayoutBinding bind(View rootView) {
    // With no id lookups there is no missing-view path, so a null root is the only case rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerAuthLayoutBinding((MaterialCardView) rootView);
  }
}
