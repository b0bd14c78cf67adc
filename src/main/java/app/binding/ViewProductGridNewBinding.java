/*
 * Binds the product grid card layout to typed public fields: a ConstraintLayout with buy controls,
 * price texts, rating and review groups, and a nested image block. inflate builds the layout from
 * LayoutIds.view_product_grid_new, optionally adds it to a parent, then passes the new root to
 * bind. bind looks up each child by ID in a fixed order and wraps the image block in its own
 * PurchaseCardBinding. It constructs the object only after all nineteen lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.BuyButtonNew;
import ru.caldefen.presentation.view.MeasureTypeToggle;
import ru.caldefen.presentation.view.PricePerUnitView;
import ru.caldefen.presentation.view.ProductCounterNew;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductGridNewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Barrier buyButtonsBarrier;

  public final BuyButtonNew buyButton;

  public final ProductCounterNew counter;

  /**
   * Holds the view found under ViewIds.delimiter, so the field name and its ID differ.
   */
  public final MaterialDivider divider;

  public final AppCompatImageView ivRatingIcon;

  public final MeasureTypeToggle mttMeasure;

  public final PricePerUnitView pricePerUnit;

  /**
   * Holds a nested binding rather than a raw view; its root is the child found under
   * ViewIds.productImageBlock.
   */
  public final PurchaseCardBinding productImageBlock;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references;
   * reviewsGroup and unavailableProductGroup are the same kind.
   */
  public final Group ratingGroup;

  public final Group reviewsGroup;

  /**
   * Typed as MaterialButton, not a text view, although its ID is ViewIds.tvBuyInShop.
   */
  public final MaterialButton tvBuyInShop;

  public final MaterialTextView tvName;

  public final MaterialTextView tvOldPrice;

  public final MaterialTextView tvRating;

  public final MaterialTextView tvReviewsCount;

  /**
   * The total price is spread over three separate text views, this one, tvTotalPriceCurrency and
   * tvTotalPriceDecimal, and bind requires all three.
   */
  public final MaterialTextView tvTotalPrice;

  public final MaterialTextView tvTotalPriceCurrency;

  public final MaterialTextView tvTotalPriceDecimal;

  public final Group unavailableProductGroup;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewProductGridNewBinding(ConstraintLayout rootView, Barrier buyButtonsBarrier,
      BuyButtonNew buyButton, ProductCounterNew counter, MaterialDivider divider,
      AppCompatImageView ivRatingIcon, MeasureTypeToggle mttMeasure, PricePerUnitView pricePerUnit,
      PurchaseCardBinding productImageBlock, Group ratingGroup, Group reviewsGroup,
      MaterialButton tvBuyInShop, MaterialTextView tvName, MaterialTextView tvOldPrice,
      MaterialTextView tvRating, MaterialTextView tvReviewsCount, MaterialTextView tvTotalPrice,
      MaterialTextView tvTotalPriceCurrency, MaterialTextView tvTotalPriceDecimal,
      Group unavailableProductGroup) {
    this.rootView = rootView;
    this.buyButtonsBarrier = buyButtonsBarrier;
    this.buyButton = buyButton;
    this.counter = counter;
    this.divider = divider;
    this.ivRatingIcon = ivRatingIcon;
    this.mttMeasure = mttMeasure;
    this.pricePerUnit = pricePerUnit;
    this.productImageBlock = productImageBlock;
    this.ratingGroup = ratingGroup;
    this.reviewsGroup = reviewsGroup;
    this.tvBuyInShop = tvBuyInShop;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvRating = tvRating;
    this.tvReviewsCount = tvReviewsCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
    this.unavailableProductGroup = unavailableProductGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every view here is required and none is optional, so any layout variant that lacks one of
   * these IDs makes bind throw.
   */
  public static ViewProductGridNewBinding bind(View rootView) {
    int id;
    // Each step stores its ID in id before searching. On a miss, break jumps past the block with
    // id still naming that view. For example, a missing counter stops at ViewIds.counter, and the
    // later IDs are never checked.
    missingId: {
      id = ViewIds.barrierBuyButtons;
      Barrier buyButtonsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonsBarrier == null) {
        break missingId;
      }

      id = ViewIds.btnBuy;
      BuyButtonNew buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = ViewIds.counter;
      ProductCounterNew counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.delimiter;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivRatingIcon;
      AppCompatImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = ViewIds.mttMeasure;
      MeasureTypeToggle mttMeasure = ViewBindings.findChildViewById(rootView, id);
      if (mttMeasure == null) {
        break missingId;
      }

      id = ViewIds.pricePerUnit;
      PricePerUnitView pricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      // Found as a plain View because the field stores a binding for it, not the view itself.
      id = ViewIds.productImageBlock;
      View productImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (productImageBlock == null) {
        break missingId;
      }
      // The nested binding is built at once, with the found view as its root, before the remaining
      // lookups run.
      PurchaseCardBinding binding_productImageBlock = PurchaseCardBinding.bind(productImageBlock);

      id = ViewIds.ratingGroup;
      Group ratingGroup = ViewBindings.findChildViewById(rootView, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = ViewIds.reviewsGroup;
      Group reviewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = ViewIds.tvBuyInShop;
      MaterialButton tvBuyInShop = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyInShop == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      MaterialTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvReviewsCount;
      MaterialTextView tvReviewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView tvTotalPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      id = ViewIds.unavailableProductGroup;
      Group unavailableProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (unavailableProductGroup == null) {
        break missingId;
      }

      // The cast means bind needs a ConstraintLayout root; the other lookups only need the IDs to
      // be present under it.
      return new ViewProductGridNewBinding((ConstraintLayout) rootView, buyButtonsBarrier, buyButton,
          counter, divider, ivRatingIcon, mttMeasure, pricePerUnit, binding_productImageBlock, ratingGroup,
          reviewsGroup, tvBuyInShop, tvName, tvOldPrice, tvRating, tvReviewsCount, tvTotalPrice,
          tvTotalPriceCurrency, tvTotalPriceDecimal, unavailableProductGroup);
    }
    // Reached only through a break; getResourceName turns the numeric id into the resource's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewProductGridNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToRoot false, so the new root gets layout params from parent
    // without being added yet. parent may be null only when attachToParent is false, since addView
    // is called on it otherwise.
    View root = inflater.inflate(LayoutIds.view_product_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Unlike the attach-into-parent inflate in the card and sponsor bindings, bind here receives
    // the inflated root itself.
    return bind(root);
  }
}
