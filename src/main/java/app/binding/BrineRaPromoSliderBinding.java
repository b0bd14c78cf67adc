/*
 * Gives typed access to the single RecyclerView in a promo-slider layout. inflate adds the
 * layout's views into the supplied parent and then binds that same parent, so getRoot returns the
 * parent rather than a newly created view. bind can also wrap a hierarchy that was built
 * elsewhere.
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

/**
 * View binding for the view_special_banner_promo_slider_layout layout.
 */
public final class BrineRaPromoSliderBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView products;

  private BrineRaPromoSliderBinding(@NonNull View root, @NonNull RecyclerView products) {
    this.root = root;
    this.products = products;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BrineRaPromoSliderBinding bind(@NonNull View rootView) {
    int id = ViewIds.rvProducts;
    RecyclerView products = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    // A missing child fails fast, with the resource name in the message, instead of leaving a null
    // field.
    if (products == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BrineRaPromoSliderBinding(rootView, products);
  }

  @NonNull
  public static BrineRaPromoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent here.
    inflater.inflate(LayoutIds.view_special_banner_promo_slider_layout, parent);
    return bind(parent);
  }
}
