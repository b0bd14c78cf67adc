/*
 * Binds a cart product row rooted at a ConstraintLayout. It looks up two buttons, an amount
 * container and its label, and an included content section that gets its own
 * IncludeContentBinding. Only bind is provided, so the caller must already have the row view.
 * Lookups run in a fixed order and stop at the first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCart;

  @NonNull
  public final AppCompatImageButton btnDeleteProduct;

  @NonNull
  public final IncludeContentBinding includeContentProduct;

  @NonNull
  public final LinearLayout llAmountContainer;

  @NonNull
  public final MaterialTextView tvAmount;

  private CartProductBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCart,
      @NonNull AppCompatImageButton btnDeleteProduct,
      @NonNull IncludeContentBinding includeContentProduct,
      @NonNull LinearLayout llAmountContainer, @NonNull MaterialTextView tvAmount) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnDeleteProduct = btnDeleteProduct;
    this.includeContentProduct = includeContentProduct;
    this.llAmountContainer = llAmountContainer;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. A successful
    // run returns from inside the block, so the throw is reached only when a view is missing. If
    // btnCart is found but btnDeleteProduct is not, id still holds ViewIds.btnDeleteProduct and
    // the message names that view.
    missingId: {
      id = ViewIds.btnCart;
      MaterialButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = ViewIds.btnDeleteProduct;
      AppCompatImageButton btnDeleteProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteProduct == null) {
        break missingId;
      }

      id = ViewIds.includeContentProduct;
      View includeContentProduct = ViewBindings.findChildViewById(rootView, id);
      if (includeContentProduct == null) {
        break missingId;
      }
      // The included section is bound only after its container view is found. Any exception from
      // IncludeContentBinding.bind propagates out of this method.
      IncludeContentBinding binding_includeContentProduct = IncludeContentBinding.bind(includeContentProduct);

      id = ViewIds.llAmountContainer;
      LinearLayout llAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAmountContainer == null) {
        break missingId;
      }

      id = ViewIds.tvAmount;
      MaterialTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new CartProductBinding((ConstraintLayout) rootView, btnCart, btnDeleteProduct,
          binding_includeContentProduct, llAmountContainer, tvAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
