/*
 * Wraps the card layout's view tree in one object holding typed references to its buttons, two
 * nested product-image bindings, the price views, the discount and old-price texts, a guideline
 * and a separator. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind looks up every required child by id once and passes them all to the private
 * constructor, so callers never search by id themselves. The first child that cannot be found
 * stops the lookup, and its resource name is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.ProductPriceView;

/**
 * Instances are created only through bind or inflate, so every public field is non-null and fixed
 * for the binding's lifetime.
 */
public final class GalbeRenCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final FloatingActionButton btnAddGalbeRenToBasket;

  @NonNull
  public final MaterialButton btnShowAll;

  @NonNull
  public final ProductImageBinding productFirst;

  @NonNull
  public final ProductImageBinding productSecond;

  @NonNull
  public final Guideline glProductsEnd;

  @NonNull
  public final ProductPriceView priceCombo;

  @NonNull
  public final ProductPriceView priceProductFirst;

  @NonNull
  public final ProductPriceView priceProductSecond;

  @NonNull
  public final MaterialTextView tvDiscountAmount;

  @NonNull
  public final MaterialTextView tvOldPrice;

  @NonNull
  public final View viewProductsSeparator;

  private GalbeRenCardBinding(@NonNull MaterialCardView root,
      @NonNull FloatingActionButton btnAddGalbeRenToBasket, @NonNull MaterialButton btnShowAll,
      @NonNull ProductImageBinding productFirst, @NonNull ProductImageBinding productSecond,
      @NonNull Guideline glProductsEnd, @NonNull ProductPriceView priceCombo,
      @NonNull ProductPriceView priceProductFirst, @NonNull ProductPriceView priceProductSecond,
      @NonNull MaterialTextView tvDiscountAmount, @NonNull MaterialTextView tvOldPrice,
      @NonNull View viewProductsSeparator) {
    this.root = root;
    this.btnAddGalbeRenToBasket = btnAddGalbeRenToBasket;
    this.btnShowAll = btnShowAll;
    this.productFirst = productFirst;
    this.productSecond = productSecond;
    this.glProductsEnd = glProductsEnd;
    this.priceCombo = priceCombo;
    this.priceProductFirst = priceProductFirst;
    this.priceProductSecond = priceProductSecond;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvOldPrice = tvOldPrice;
    this.viewProductsSeparator = viewProductsSeparator;
  }

  /**
   * Narrows the ViewBinding return type to the card view that bind received as rootView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static GalbeRenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, while the
    // returned value is the inflated root itself rather than the parent that an attaching inflate
    // would return, so bind always receives the card view.
    View root = inflater.inflate(LayoutIds.view_combo_set_card_item_layout, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a non-null parent must be
    // passed with it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalbeRenCardBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // Each missing view breaks out of this labeled block to the error path below, so only a
    // complete set of eleven lookups reaches the return. Because the checks run in order, if both
    // tvDiscountAmount and tvOldPrice are absent, the error names tvDiscountAmount, the ninth
    // lookup, and tvOldPrice is never searched.
    missingId: {
      id = ViewIds.btnAddGalbeRenToBasket;
      FloatingActionButton btnAddGalbeRenToBasket = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGalbeRenToBasket == null) {
        break missingId;
      }

      id = ViewIds.btnShowAll;
      MaterialButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = ViewIds.cardProductFirst;
      View cardProductFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardProductFirst == null) {
        break missingId;
      }
      // The included product card is bound as soon as its container is found, so its own child
      // lookups run before the remaining lookups in this method.
      ProductImageBinding productFirst = ProductImageBinding.bind(cardProductFirst);

      id = ViewIds.cardProductSecond;
      View cardProductSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardProductSecond == null) {
        break missingId;
      }
      ProductImageBinding productSecond = ProductImageBinding.bind(cardProductSecond);

      id = ViewIds.gl_products_end;
      Guideline glProductsEnd = ViewBindings.findChildViewById(rootView, id);
      if (glProductsEnd == null) {
        break missingId;
      }

      id = ViewIds.priceCombo;
      ProductPriceView priceCombo = ViewBindings.findChildViewById(rootView, id);
      if (priceCombo == null) {
        break missingId;
      }

      id = ViewIds.priceProductFirst;
      ProductPriceView priceProductFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceProductFirst == null) {
        break missingId;
      }

      id = ViewIds.priceProductSecond;
      ProductPriceView priceProductSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceProductSecond == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.viewProductsSeparator;
      View viewProductsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsSeparator == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a MaterialCardView; any other root type
      // fails here with a ClassCastException even when all children exist.
      return new GalbeRenCardBinding((MaterialCardView) rootView, btnAddGalbeRenToBasket,
          btnShowAll, productFirst, productSecond, glProductsEnd, priceCombo, priceProductFirst,
          priceProductSecond, tvDiscountAmount, tvOldPrice, viewProductsSeparator);
    }
    // Reached only through a break, so id still holds the failing lookup; getResourceName turns it
    // into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
