/*
 * Binds a list-item layout whose root view is itself a ProductListBrineRaView. inflate builds the
 * view without attaching it, adds it to the parent only when asked, then passes it to bind, which
 * checks only for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.caldefen.presentation.view.brinera.ProductListBrineRaView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class BrineRaProductListItemBinding implements ViewBinding {
  private final ProductListBrineRaView rootView;

  public final ProductListBrineRaView banner;

  private BrineRaProductListItemBinding(ProductListBrineRaView rootView,
      ProductListBrineRaView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public ProductListBrineRaView getRoot() {
    return rootView;
  }

  public static BrineRaProductListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_special_banner_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrineRaProductListItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so the same instance fills both rootView and banner. A root of
    // any other type fails here with ClassCastException.
    ProductListBrineRaView view = (ProductListBrineRaView) rootView;
    return new BrineRaProductListItemBinding(view, view);
  }
}
