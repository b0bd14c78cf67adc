/*
 * Binds the product item layout, whose root view is a ProductViewNew. bind does no child lookups,
 * and product is the very same object as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.product.ProductViewNew;

import androidx.viewbinding.ViewBinding;

public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ProductViewNew rootView;

  @NonNull
  public final ProductViewNew product;

  private ProductItemBinding(@NonNull ProductViewNew rootView, @NonNull ProductViewNew product) {
    this.rootView = rootView;
    this.product = product;
  }

  @Override
  @NonNull
  public ProductViewNew getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the ProductViewNew itself; attachToParent only
    // decides whether it is then added to parent.
    View root = inflater.inflate(LayoutIds.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is a different type.
    ProductViewNew product = (ProductViewNew) rootView;

    return new ProductItemBinding((ProductViewNew) rootView, product);
  }
}
