/*
 * Wraps the inflated cart product row in a ViewBinding; the row's root is itself an
 * AvailableProductViewNew. inflate builds the view from the layout resource and hands it to bind,
 * which casts the root and exposes that one object both as getRoot() and as item.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.AvailableProductViewNew;

public final class AvailableProductBinding implements ViewBinding {
  @NonNull
  private final AvailableProductViewNew rootView;

  @NonNull
  public final AvailableProductViewNew item;

  private AvailableProductBinding(@NonNull AvailableProductViewNew rootView,
      @NonNull AvailableProductViewNew item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public AvailableProductViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_cart_available_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableProductBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AvailableProductViewNew item = (AvailableProductViewNew) rootView;

    return new AvailableProductBinding((AvailableProductViewNew) rootView, item);
  }
}
