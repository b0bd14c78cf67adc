/*
 * Binds a layout whose children include an image card, three constraint groups, a divider, several
 * project-specific button, counter, toggle and price views, and many text views. bind looks up
 * twenty-three children by id in a fixed sequence and, on the first absent one, throws a
 * NullPointerException naming it. Otherwise it passes them all to the private constructor in field
 * order. inflate adds the layout into a required parent and binds that parent, so the resulting
 * root is the parent rather than a newly created view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.BuyButtonNew;
import ru.caldefen.presentation.view.MeasureTypeToggle;
import ru.caldefen.presentation.view.PricePerUnitView;
import ru.caldefen.presentation.view.ProductCounterNew;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewProductNewBinding implements ViewBinding {
  /**
   * Stored without a cast, so any View works as the root; when built through inflate, it is the
   * parent that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivAddToBraroTix;

  @NonNull
  public final BuyButtonNew btnBuy;

  @NonNull
  public final ProductCounterNew counter;

  @NonNull
  public final MaterialDivider delimiter;

  /**
   * Like ratingGroup and reviewsGroup, this is a ConstraintLayout Group, which applies its
   * visibility to the views it references, so one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivRatingIcon;

  @NonNull
  public final MaterialCardView mcvImageContainer;

  @NonNull
  public final MeasureTypeToggle mttMeasure;

  @NonNull
  public final PricePerUnitView pricePerUnit;

  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final Group reviewsGroup;

  @NonNull
  public final MaterialButton tvBuyInShop;

  @NonNull
  public final MaterialTextView tvDiscountAmount;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvOldPrice;

  @NonNull
  public final MaterialTextView tvRating;

  @NonNull
  public final MaterialTextView tvReviewsCount;

  @NonNull
  public final MaterialTextView tvTotalPrice;

  @NonNull
  public final MaterialTextView tvTotalPriceCurrency;

  @NonNull
  public final MaterialTextView tvTotalPriceDecimal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the argument order in bind must match this parameter list.
   */
  private ViewProductNewBinding(@NonNull final View rootView,
      @NonNull final AppCompatImageView ivAddToBraroTix, @NonNull final BuyButtonNew btnBuy,
      @NonNull final ProductCounterNew counter, @NonNull final MaterialDivider delimiter,
      @NonNull final Group groupPrice, @NonNull final AppCompatImageView ivFavorite,
      @NonNull final AppCompatImageView ivPhoto, @NonNull final AppCompatImageView ivRatingIcon,
      @NonNull final MaterialCardView mcvImageContainer,
      @NonNull final MeasureTypeToggle mttMeasure, @NonNull final PricePerUnitView pricePerUnit,
      @NonNull final Group ratingGroup, @NonNull final Group reviewsGroup,
      @NonNull final MaterialButton tvBuyInShop, @NonNull final MaterialTextView tvDiscountAmount,
      @NonNull final MaterialTextView tvHint, @NonNull final MaterialTextView tvName,
      @NonNull final MaterialTextView tvOldPrice, @NonNull final MaterialTextView tvRating,
      @NonNull final MaterialTextView tvReviewsCount, @NonNull final MaterialTextView tvTotalPrice,
      @NonNull final MaterialTextView tvTotalPriceCurrency,
      @NonNull final MaterialTextView tvTotalPriceDecimal) {
    // Each field is final and set once here, so the binding keeps pointing at the same view
    // objects for its whole life.
    this.rootView = rootView;
    this.ivAddToBraroTix = ivAddToBraroTix;
    this.btnBuy = btnBuy;
    this.counter = counter;
    this.delimiter = delimiter;
    this.groupPrice = groupPrice;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.ivRatingIcon = ivRatingIcon;
    this.mcvImageContainer = mcvImageContainer;
    this.mttMeasure = mttMeasure;
    this.pricePerUnit = pricePerUnit;
    this.ratingGroup = ratingGroup;
    this.reviewsGroup = reviewsGroup;
    this.tvBuyInShop = tvBuyInShop;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvRating = tvRating;
    this.tvReviewsCount = tvReviewsCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
  }

  /**
   * Returns the view given to bind, which after inflate is the caller's parent.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Expects the layout's root, or the parent it was merged into; the twenty-three lookups are
   * all-or-nothing, yielding either a complete binding or an exception.
   */
  @NonNull
  public static ViewProductNewBinding bind(@NonNull final View view) {
    // Updated before every lookup so that the throw after the block reports the child that failed;
    // for example, it holds ViewIds.counter when btnBuy was found but counter was not.
    int id;
    missingId: {
      // This lookup uses the id btnAddToBraroTix, yet the value is stored in the field
      // ivAddToBraroTix. Renaming either side does not change the other.
      id = ViewIds.btnAddToBraroTix;
      AppCompatImageView btnAddToBraroTix = ViewBindings.findChildViewById(view, id);
      if (btnAddToBraroTix == null) {
        break missingId;
      }

      id = ViewIds.btnBuy;
      // BuyButtonNew and the other project view types are assigned through the generic
      // findChildViewById, so a child of a different class under this id throws a
      // ClassCastException here rather than being skipped.
      BuyButtonNew btnBuy = ViewBindings.findChildViewById(view, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.counter;
      ProductCounterNew counter = ViewBindings.findChildViewById(view, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.delimiter;
      MaterialDivider delimiter = ViewBindings.findChildViewById(view, id);
      if (delimiter == null) {
        break missingId;
      }

      id = ViewIds.groupPrice;
      // Groups are looked up like ordinary views, so bind fails if the layout lacks any of the
      // three.
      Group groupPrice = ViewBindings.findChildViewById(view, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(view, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(view, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.ivRatingIcon;
      AppCompatImageView ivRatingIcon = ViewBindings.findChildViewById(view, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = ViewIds.mcvImageContainer;
      MaterialCardView mcvImageContainer = ViewBindings.findChildViewById(view, id);
      if (mcvImageContainer == null) {
        break missingId;
      }

      id = ViewIds.mttMeasure;
      // MeasureTypeToggle and PricePerUnitView come from another package; the layout must declare
      // these children with matching classes for the assignments here to succeed.
      MeasureTypeToggle mttMeasure = ViewBindings.findChildViewById(view, id);
      if (mttMeasure == null) {
        break missingId;
      }

      id = ViewIds.pricePerUnit;
      PricePerUnitView pricePerUnit = ViewBindings.findChildViewById(view, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = ViewIds.ratingGroup;
      Group ratingGroup = ViewBindings.findChildViewById(view, id);
      if (ratingGroup == null) {
        break missingId;
      }

      id = ViewIds.reviewsGroup;
      Group reviewsGroup = ViewBindings.findChildViewById(view, id);
      if (reviewsGroup == null) {
        break missingId;
      }

      id = ViewIds.tvBuyInShop;
      MaterialButton tvBuyInShop = ViewBindings.findChildViewById(view, id);
      if (tvBuyInShop == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView tvDiscountAmount = ViewBindings.findChildViewById(view, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(view, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView tvOldPrice = ViewBindings.findChildViewById(view, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvRating;
      MaterialTextView tvRating = ViewBindings.findChildViewById(view, id);
      if (tvRating == null) {
        break missingId;
      }

      id = ViewIds.tvReviewsCount;
      MaterialTextView tvReviewsCount = ViewBindings.findChildViewById(view, id);
      if (tvReviewsCount == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(view, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView tvTotalPriceCurrency = ViewBindings.findChildViewById(view, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal = ViewBindings.findChildViewById(view, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      // All lookups succeeded; the view is passed uncast, which fits the View-typed root, and the
      // argument order mirrors the constructor's parameters.
      return new ViewProductNewBinding(view, btnAddToBraroTix, btnBuy, counter, delimiter, groupPrice, ivFavorite, ivPhoto, ivRatingIcon, mcvImageContainer, mttMeasure, pricePerUnit, ratingGroup, reviewsGroup, tvBuyInShop, tvDiscountAmount, tvHint, tvName, tvOldPrice, tvRating, tvReviewsCount, tvTotalPrice, tvTotalPriceCurrency, tvTotalPriceDecimal);
    }
    // Reached only by a break; getResourceName gives the full resource name, in the form
    // package:id/tvName, for the id left in the variable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewProductNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // Unlike ChatAttachPopupBinding.inflate, a parent is mandatory here, because bind is then run
    // on that parent to find the inflated children.
    if (parent == null) throw new NullPointerException("parent");
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.view_product_new, parent);
    // The lookups run over the parent's children, so they see the new children alongside any the
    // parent already had.
    return ViewProductNewBinding.bind(parent);
  }
}
