/*
 * Wraps a single RecyclerView found under rvProducts. inflate requires a non-null parent, inflates
 * the block straight into it and then binds the parent, so getRoot returns the caller's own
 * ViewGroup rather than a view created here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ProductsBlockBinding implements ViewBinding {
  /**
   * Either the parent given to inflate or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView productsList;

  private ProductsBlockBinding(@NonNull View rootView, @NonNull RecyclerView productsList) {
    this.rootView = rootView;
    this.productsList = productsList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.rvProducts;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so any view containing rvProducts among its
      // descendants is accepted.
      return new ProductsBlockBinding(rootView, productsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checked up front because the layout is attached directly to parent and parent then becomes
    // the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored because bind
    // searches the parent itself.
    inflater.inflate(LayoutIds.view_products_block_layout, parent);
    return bind(parent);
  }
}
