/*
 * Binds the product details screen layout to typed fields, so screen code can reach its barriers,
 * guidelines, price and weight texts, nutrition parameter views, counter, buy button and loading
 * overlay without id lookups. The view tree arrives already inflated, and bind looks up each
 * required child in a fixed order. It stops at the first child it cannot find and throws an
 * exception naming that id; otherwise it builds the binding from the found views. The loading
 * child is wrapped in its own LoadingBinding, and rootView itself fills both root and
 * rootContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.BuyButtonNew;
import ru.caldefen.presentation.view.ProductCounterNew;
import ru.caldefen.presentation.view.ProductParameterViewNew;
import ru.caldefen.presentation.view.seasontickets.ProductParamsContainer;

public final class FragmentSpecificRestaurantProductBinding implements ViewBinding {
  /**
   * Same object as rootContainer; getRoot returns it through this field.
   */
  private final ConstraintLayout root;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that position other views and draw nothing
   * themselves, yet bind still requires each of them to be present.
   */
  public final Barrier barrier;

  public final Barrier barrierHorizontal;

  public final Barrier barrierMeasure;

  public final BuyButtonNew buyButton;

  public final ConstraintLayout controlContainer;

  /**
   * Nested binding for the loading overlay; the overlay's own child views are reached through this
   * object rather than through fields of this class.
   */
  public final LoadingBinding loading;

  /**
   * The root view itself under a second name. bind never searches for it by id because
   * findChildViewById looks only beneath rootView, not at rootView.
   */
  public final ConstraintLayout rootContainer;

  public final ProductCounterNew counter;

  public final FrameLayout curtain;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final ShapeableImageView photo;

  public final ProductParameterViewNew carbsView;

  public final ProductParameterViewNew energyView;

  public final ProductParameterViewNew fatsView;

  public final ProductParameterViewNew proteinsView;

  public final ProductParamsContainer paramsContainer;

  public final NestedScrollView scrollContainer;

  public final MaterialTextView descriptionText;

  public final MaterialTextView nameText;

  public final MaterialTextView oldPriceText;

  public final MaterialTextView pricePerUnitText;

  public final MaterialTextView pricePerUnitCurrencyText;

  public final MaterialTextView pricePerUnitDecimalText;

  public final MaterialTextView totalPriceText;

  public final MaterialTextView totalPriceCurrencyText;

  public final MaterialTextView totalPriceDecimalText;

  public final MaterialTextView weightPerUnitText;

  private FragmentSpecificRestaurantProductBinding(ConstraintLayout root, Barrier barrier,
      Barrier barrierHorizontal, Barrier barrierMeasure,
      BuyButtonNew buyButton, ConstraintLayout controlContainer,
      LoadingBinding loading, ConstraintLayout rootContainer,
      ProductCounterNew counter, FrameLayout curtain,
      Guideline guidelineBottom, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineTop,
      ShapeableImageView photo, ProductParameterViewNew carbsView,
      ProductParameterViewNew energyView, ProductParameterViewNew fatsView,
      ProductParameterViewNew proteinsView, ProductParamsContainer paramsContainer,
      NestedScrollView scrollContainer, MaterialTextView descriptionText,
      MaterialTextView nameText, MaterialTextView oldPriceText,
      MaterialTextView pricePerUnitText, MaterialTextView pricePerUnitCurrencyText,
      MaterialTextView pricePerUnitDecimalText, MaterialTextView totalPriceText,
      MaterialTextView totalPriceCurrencyText,
      MaterialTextView totalPriceDecimalText, MaterialTextView weightPerUnitText) {
    this.root = root;
    this.barrier = barrier;
    this.barrierHorizontal = barrierHorizontal;
    this.barrierMeasure = barrierMeasure;
    this.buyButton = buyButton;
    this.controlContainer = controlContainer;
    this.loading = loading;
    this.rootContainer = rootContainer;
    this.counter = counter;
    this.curtain = curtain;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.photo = photo;
    this.carbsView = carbsView;
    this.energyView = energyView;
    this.fatsView = fatsView;
    this.proteinsView = proteinsView;
    this.paramsContainer = paramsContainer;
    this.scrollContainer = scrollContainer;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.pricePerUnitText = pricePerUnitText;
    this.pricePerUnitCurrencyText = pricePerUnitCurrencyText;
    this.pricePerUnitDecimalText = pricePerUnitDecimalText;
    this.totalPriceText = totalPriceText;
    this.totalPriceCurrencyText = totalPriceCurrencyText;
    this.totalPriceDecimalText = totalPriceDecimalText;
    this.weightPerUnitText = weightPerUnitText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Precondition: rootView must be this layout's inflated root, a ConstraintLayout with every id
   * below among its descendants. Unlike the chat binding, no inflate method exists here, so the
   * caller owns inflation and attachment.
   */
  public static FragmentSpecificRestaurantProductBinding bind(View rootView) {
    // id always holds the identifier of the lookup in progress, so after a break it names the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. For example,
    // if tvOldPrice is absent, the break happens with id equal to ViewIds.tvOldPrice and the
    // exception names that view. Views checked later, such as tvPricePerUnit, are never looked up,
    // so reordering these steps changes which missing view gets reported.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.barrierHorizontal;
      Barrier barrierHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (barrierHorizontal == null) {
        break missingId;
      }

      id = ViewIds.barrierMeasure;
      Barrier barrierMeasure = ViewBindings.findChildViewById(rootView, id);
      if (barrierMeasure == null) {
        break missingId;
      }

      id = ViewIds.btnBuy;
      BuyButtonNew buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = ViewIds.clControlContainer;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      // The loading overlay is found as a plain View because its children are bound by
      // LoadingBinding, not here.
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // This call sits outside the null-check and break pattern. If it throws, the exception
      // propagates from it rather than carrying the missing-view message built below.
      LoadingBinding loading = LoadingBinding.bind(clLoading);

      // The cast runs in the middle of the lookup sequence. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before the later ids are checked, even when one of
      // them is missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = ViewIds.counter;
      ProductCounterNew counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.flCurtain;
      FrameLayout curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ViewIds.ppvCarbs;
      ProductParameterViewNew carbsView = ViewBindings.findChildViewById(rootView, id);
      if (carbsView == null) {
        break missingId;
      }

      id = ViewIds.ppvEnergy;
      ProductParameterViewNew energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }

      id = ViewIds.ppvFats;
      ProductParameterViewNew fatsView = ViewBindings.findChildViewById(rootView, id);
      if (fatsView == null) {
        break missingId;
      }

      id = ViewIds.ppvProteins;
      ProductParameterViewNew proteinsView = ViewBindings.findChildViewById(rootView, id);
      if (proteinsView == null) {
        break missingId;
      }

      // ProductParamsContainer sits in the same layout as the four ProductParameterViewNew fields;
      // both are required, so a layout that drops either one fails here.
      id = ViewIds.productParamsView;
      ProductParamsContainer paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      id = ViewIds.productScrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnit;
      MaterialTextView pricePerUnitText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitText == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnitCurrency;
      MaterialTextView pricePerUnitCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitCurrencyText == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnitDecimal;
      MaterialTextView pricePerUnitDecimalText = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitDecimalText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView totalPriceCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceCurrencyText == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView totalPriceDecimalText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceDecimalText == null) {
        break missingId;
      }

      id = ViewIds.tvWeightPerUnit;
      MaterialTextView weightPerUnitText = ViewBindings.findChildViewById(rootView, id);
      if (weightPerUnitText == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so root and rootContainer end up
      // referring to the same object.
      return new FragmentSpecificRestaurantProductBinding((ConstraintLayout) rootView, barrier, barrierHorizontal,
          barrierMeasure, buyButton, controlContainer, loading, rootContainer, counter, curtain,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, photo, carbsView, energyView,
          fatsView, proteinsView, paramsContainer, scrollContainer, descriptionText, nameText,
          oldPriceText, pricePerUnitText, pricePerUnitCurrencyText, pricePerUnitDecimalText,
          totalPriceText, totalPriceCurrencyText, totalPriceDecimalText, weightPerUnitText);
    }
    // getResourceName converts the integer id into its package:type/entry form, so the message
    // shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing view
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
