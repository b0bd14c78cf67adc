/*
 * Binding for the item_caldefen_prime_stub layout that keeps only its root, typed as a plain View,
 * so no particular root class is required. inflate inflates the layout and forwards it to bind,
 * which rejects a null root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class PrimeStubBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PrimeStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrimeStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching below requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_caldefen_prime_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrimeStubBinding bind(@NonNull View rootView) {
    // No cast or lookup runs here, so without this check a null root would produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrimeStubBinding(rootView);
  }
}
