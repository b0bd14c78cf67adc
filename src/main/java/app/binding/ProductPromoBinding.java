/*
 * Binds the item_promo_product card: a ConstraintLayout root holding an action button, a product
 * photo, an old price and its currency, a ProductPriceView for the current price, and a title.
 * inflate creates the tree and forwards the root to bind. bind resolves the six children in a
 * fixed order and throws a NullPointerException naming the first id not found. The constructor
 * runs only after all six are found, so a caller either gets every field set or gets no binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.ProductPriceView;

public final class ProductPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ShapeableImageView productPhoto;

  @NonNull
  public final MaterialTextView currencyOldPrice;

  @NonNull
  public final MaterialTextView oldPrice;

  @NonNull
  public final ProductPriceView productPrice;

  @NonNull
  public final MaterialTextView productTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes only non-null
   * views.
   */
  private ProductPromoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ShapeableImageView productPhoto, @NonNull MaterialTextView currencyOldPrice,
      @NonNull MaterialTextView oldPrice, @NonNull ProductPriceView productPrice,
      @NonNull MaterialTextView productTitle) {
    this.rootView = rootView;
    this.button = button;
    this.productPhoto = productPhoto;
    this.currencyOldPrice = currencyOldPrice;
    this.oldPrice = oldPrice;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attachToRoot false leaves adding it to
    // the flag below.
    View root = inflater.inflate(LayoutIds.item_promo_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from btnAction to tvProductTitle. With, say, ivProductPhoto and tvOldPrice
      // both absent, id is ivProductPhoto at the break, and that is the name reported.
      id = ViewIds.btnAction;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.ivProductPhoto;
      ShapeableImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvCurrencyOldPrice;
      MaterialTextView currencyOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (currencyOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvProductPrice;
      // The generic lookup assigns straight to ProductPriceView. A view with this id but another
      // class would fail here with ClassCastException rather than with the missing-view message.
      ProductPriceView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = ViewIds.tvProductTitle;
      MaterialTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments share the
      // MaterialTextView type, so a swap would still compile.
      return new ProductPromoBinding((ConstraintLayout) rootView, button, productPhoto,
          currencyOldPrice, oldPrice, productPrice, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
