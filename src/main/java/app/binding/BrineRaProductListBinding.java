/*
 * Binds a product list layout to a holder for its RecyclerView. Unlike the other factories here,
 * inflate always attaches the layout to the given parent and then binds the parent itself, so
 * getRoot returns that parent rather than a root of the inflated layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BrineRaProductListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView products;

  private BrineRaProductListBinding(@NonNull View rootView,
      @NonNull RecyclerView products) {
    this.rootView = rootView;
    this.products = products;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaProductListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException labelled "parent" before
    // any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so bind then searches parent for
    // rvProducts.
    inflater.inflate(LayoutIds.view_special_banner_product_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BrineRaProductListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.rvProducts;
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new BrineRaProductListBinding(rootView, products);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
