/*
 * Binds a LinearLayout placeholder layout made of seven plain Views and one ShimmerFrameLayout.
 * inflate creates the tree from its layout resource and passes the root to bind. bind fetches the
 * eight children by ID in order and builds the binding; the first one not found triggers a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerGalbeRenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup, and callers
   * get no widget-specific methods.
   */
  @NonNull
  public final View oldPrice;

  @NonNull
  public final View price;

  @NonNull
  public final View productFirst;

  @NonNull
  public final View productFirstPrice;

  @NonNull
  public final View productSecond;

  @NonNull
  public final View productSecondPrice;

  @NonNull
  public final View saleOfPercent;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  private ShimmerGalbeRenBinding(@NonNull LinearLayout rootView, @NonNull View oldPrice,
      @NonNull View price, @NonNull View productFirst, @NonNull View productFirstPrice,
      @NonNull View productSecond, @NonNull View productSecondPrice, @NonNull View saleOfPercent,
      @NonNull ShimmerFrameLayout shimmerTitle) {
    this.rootView = rootView;
    this.oldPrice = oldPrice;
    this.price = price;
    this.productFirst = productFirst;
    this.productFirstPrice = productFirstPrice;
    this.productSecond = productSecond;
    this.productSecondPrice = productSecondPrice;
    this.saleOfPercent = saleOfPercent;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerGalbeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, which may be null, only provides layout parameters here; attaching happens
    // separately below.
    View root = inflater.inflate(LayoutIds.shimmer_combo_set_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerGalbeRenBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it pointing at the view that was not found.
    int id;
    missingId: {
      // Field names differ from the IDs: combo_set_old_price fills oldPrice, combo_set_price fills
      // price, and so on down the list.
      id = ViewIds.combo_set_old_price;
      View oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = ViewIds.combo_set_price;
      View price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.product_first;
      View productFirst = ViewBindings.findChildViewById(rootView, id);
      if (productFirst == null) {
        break missingId;
      }

      id = ViewIds.product_first_price;
      View productFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (productFirstPrice == null) {
        break missingId;
      }

      id = ViewIds.product_second;
      View productSecond = ViewBindings.findChildViewById(rootView, id);
      if (productSecond == null) {
        break missingId;
      }

      id = ViewIds.product_second_price;
      View productSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (productSecondPrice == null) {
        break missingId;
      }

      id = ViewIds.sale_of_percent;
      View saleOfPercent = ViewBindings.findChildViewById(rootView, id);
      if (saleOfPercent == null) {
        break missingId;
      }

      id = ViewIds.shimmerTitle;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; casting the root throws ClassCastException
      // if it is not a LinearLayout.
      return new ShimmerGalbeRenBinding((LinearLayout) rootView, oldPrice, price, productFirst,
          productFirstPrice, productSecond, productSecondPrice, saleOfPercent, shimmerTitle);
    }
    // Example: if sale_of_percent is missing, six views were already found, id holds
    // ViewIds.sale_of_percent, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
