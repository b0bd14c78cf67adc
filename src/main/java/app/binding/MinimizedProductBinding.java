/*
 * Binds the item_product_minimized layout, a CardView with a cart button, a price group, a
 * currency icon, old-price, price and price-decimal texts, and an included product image block.
 * inflate creates the tree and defers to bind. bind resolves each child in order and binds the
 * include through PurchaseOptionsBinding. It builds the binding only when all seven children are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MinimizedProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnCart;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final ImageView ivPriceCurrency;

  @NonNull
  public final PurchaseOptionsBinding productImageBlock;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDecimal;

  private MinimizedProductBinding(@NonNull CardView rootView, @NonNull ImageButton btnCart,
      @NonNull Group groupPrice, @NonNull ImageView ivPriceCurrency,
      @NonNull PurchaseOptionsBinding productImageBlock, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceDecimal) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.groupPrice = groupPrice;
    this.ivPriceCurrency = ivPriceCurrency;
    this.productImageBlock = productImageBlock;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDecimal = tvPriceDecimal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimizedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_product_minimized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimizedProductBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.btnCart;
      ImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ViewIds.groupPrice;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.ivPriceCurrency;
      ImageView ivPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.productImageBlock;
      View productImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (productImageBlock == null) {
        break missingId;
      }
      // The included block is bound at once, so a view missing inside it throws from
      // PurchaseOptionsBinding.bind before the price texts are checked.
      PurchaseOptionsBinding binding_productImageBlock = PurchaseOptionsBinding.bind(productImageBlock);

      id = ViewIds.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      // tvPrice and tvPriceDecimal are separate required views: a layout that has tvPrice but
      // lacks tvPriceDecimal still fails, naming tvPriceDecimal.
      id = ViewIds.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      TextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException at this cast.
      return new MinimizedProductBinding((CardView) rootView, btnCart, groupPrice, ivPriceCurrency,
          binding_productImageBlock, tvOldPrice, tvPrice, tvPriceDecimal);
    }
    // The resource name of the failing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
