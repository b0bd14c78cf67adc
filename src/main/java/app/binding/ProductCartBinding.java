/*
 * Binds a product cart row whose views are laid out directly inside a caller-supplied parent:
 * inflate adds the layout's views to parent and binds parent itself as the root. bind then
 * collects sixteen required children, among them the counter, delete, favorite and photo icons,
 * the progress indicator, measure toggle, per-unit price and the total price texts. Each step sets
 * id before its lookup, so a failure reports the first child that was absent. The root is kept as
 * a plain View, so bind never casts it and accepts any view that contains these children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.MeasureTypeToggle;
import ru.caldefen.presentation.view.PricePerUnitView;
import ru.caldefen.presentation.view.ProductCounterNew;

public final class ProductCartBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; it is not the top of a
   * separately inflated tree.
   */
  private final View rootView;

  /**
   * A Barrier draws nothing and only positions itself against the views it references, but bind
   * still requires it.
   */
  public final Barrier counterBarrier;

  public final ProductCounterNew productCounter;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView favoriteIcon;

  public final AppCompatImageView photoImage;

  public final LinearProgressIndicator progressIndicator;

  public final MaterialCardView imageContainer;

  public final MeasureTypeToggle measureToggle;

  public final PricePerUnitView pricePerUnitView;

  public final MaterialTextView discountAmount;

  public final MaterialTextView hintText;

  public final MaterialTextView hintDescription;

  public final MaterialTextView nameText;

  public final MaterialTextView totalPrice;

  public final MaterialTextView totalPriceCurrency;

  public final MaterialTextView totalPriceDecimal;

  private ProductCartBinding(View rootView, Barrier counterBarrier,
      ProductCounterNew productCounter, AppCompatImageView deleteIcon,
      AppCompatImageView favoriteIcon, AppCompatImageView photoImage,
      LinearProgressIndicator progressIndicator, MaterialCardView imageContainer,
      MeasureTypeToggle measureToggle, PricePerUnitView pricePerUnitView,
      MaterialTextView discountAmount, MaterialTextView hintText,
      MaterialTextView hintDescription, MaterialTextView nameText, MaterialTextView totalPrice,
      MaterialTextView totalPriceCurrency, MaterialTextView totalPriceDecimal) {
    this.rootView = rootView;
    this.counterBarrier = counterBarrier;
    this.productCounter = productCounter;
    this.deleteIcon = deleteIcon;
    this.favoriteIcon = favoriteIcon;
    this.photoImage = photoImage;
    this.progressIndicator = progressIndicator;
    this.imageContainer = imageContainer;
    this.measureToggle = measureToggle;
    this.pricePerUnitView = pricePerUnitView;
    this.discountAmount = discountAmount;
    this.hintText = hintText;
    this.hintDescription = hintDescription;
    this.nameText = nameText;
    this.totalPrice = totalPrice;
    this.totalPriceCurrency = totalPriceCurrency;
    this.totalPriceDecimal = totalPriceDecimal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit check gives a named
    // NullPointerException instead of a failure inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent and returns parent; the return value is unused because parent is bound directly.
    inflater.inflate(LayoutIds.item_product_cart, parent);
    // Lookups then search every descendant of parent, including any views parent held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ProductCartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = ViewIds.barrierBottomForCounter;
      Barrier counterBarrier = ViewBindings.findChildViewById(rootView, id);
      if (counterBarrier == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type is checked at this assignment: if the view under
      // this id is of another class, ClassCastException is thrown instead of the missing-id error.
      id = ViewIds.counter;
      ProductCounterNew productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      id = ViewIds.ivDelete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = ViewIds.ivFavorite;
      AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      AppCompatImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = ViewIds.loaderProgress;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.mcvImageContainer;
      MaterialCardView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = ViewIds.mttMeasure;
      MeasureTypeToggle measureToggle = ViewBindings.findChildViewById(rootView, id);
      if (measureToggle == null) {
        break missingId;
      }

      id = ViewIds.pricePerUnit;
      PricePerUnitView pricePerUnitView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitView == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.tvHintDescription;
      MaterialTextView hintDescription = ViewBindings.findChildViewById(rootView, id);
      if (hintDescription == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The total price is split across three required text views found in this order; if
      // tvTotalPriceCurrency is missing, the message names it even though tvTotalPrice was found.
      id = ViewIds.tvTotalPrice;
      MaterialTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView totalPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView totalPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceDecimal == null) {
        break missingId;
      }

      // rootView is passed through unchanged, so getRoot returns the same object given to bind,
      // which after inflate is the caller's parent.
      return new ProductCartBinding(rootView, counterBarrier, productCounter, deleteIcon,
          favoriteIcon, photoImage, progressIndicator, imageContainer, measureToggle,
          pricePerUnitView, discountAmount, hintText, hintDescription, nameText, totalPrice,
          totalPriceCurrency, totalPriceDecimal);
    }
    // Reached only through a break; id names the child whose lookup returned null, formatted by
    // getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
