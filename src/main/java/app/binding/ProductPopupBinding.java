/*
 * Holds typed references to the child views of a product popup layout, so callers avoid repeated
 * id lookups. The static bind method is the only way to build an instance. It looks up each
 * required view under a root that is already inflated, in a fixed order, and hands them to the
 * private constructor. The first lookup that returns null stops binding with a
 * NullPointerException naming that view's resource id, so a returned instance has every field set.
 * There is no inflate helper here, so the caller must inflate the layout itself and pass its root
 * to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.ads.PopupTitlesView;

import app.di2.ViewIds;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. Every field is
 * final and is assigned once, in the constructor.
 */
public final class ProductPopupBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierPopupInfoBottom;

  @NonNull
  public final Barrier barrierPopupInfoTop;

  @NonNull
  public final MaterialButton goToButton;

  /**
   * Nested binding for the clLoading child, built by EmptyLayoutBinding.bind on that child, so the
   * views inside it are reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding loadingLayout;

  /**
   * Not a separate child: bind fills it with the same root view object held in rootView, so
   * changes made through it affect the whole popup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View curtain;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView productPhoto;

  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final MaterialTextView currency;

  @NonNull
  public final MaterialTextView discountAmount;

  @NonNull
  public final MaterialTextView oldPrice;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView priceDecimal;

  @NonNull
  public final MaterialTextView priceStrike;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final PopupTitlesView titles;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * result before calling it.
   */
  private ProductPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPopupInfoBottom, @NonNull Barrier barrierPopupInfoTop,
      @NonNull MaterialButton goToButton,
      @NonNull EmptyLayoutBinding loadingLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull View curtain, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ShapeableImageView productPhoto,
      @NonNull MaterialTextView amount, @NonNull MaterialTextView currency,
      @NonNull MaterialTextView discountAmount, @NonNull MaterialTextView oldPrice,
      @NonNull MaterialTextView price, @NonNull MaterialTextView priceDecimal,
      @NonNull MaterialTextView priceStrike, @NonNull MaterialTextView productName,
      @NonNull PopupTitlesView titles) {
    this.rootView = rootView;
    this.barrierPopupInfoBottom = barrierPopupInfoBottom;
    this.barrierPopupInfoTop = barrierPopupInfoTop;
    this.goToButton = goToButton;
    this.loadingLayout = loadingLayout;
    this.contentLayout = contentLayout;
    this.curtain = curtain;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.productPhoto = productPhoto;
    this.amount = amount;
    this.currency = currency;
    this.discountAmount = discountAmount;
    this.oldPrice = oldPrice;
    this.price = price;
    this.priceDecimal = priceDecimal;
    this.priceStrike = priceStrike;
    this.productName = productName;
    this.titles = titles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, because the cast for contentLayout would otherwise throw
   * ClassCastException partway through the lookups.
   */
  @NonNull
  public static ProductPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Labeled block: any break skips the return and falls through to the exception below the
    // block, so the block can only be left normally through the return.
    missingId: {
      id = ViewIds.barrierMainPopupInfoBottom;
      Barrier barrierPopupInfoBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierPopupInfoBottom == null) {
        break missingId;
      }

      id = ViewIds.barrierMainPopupInfoTop;
      Barrier barrierPopupInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierPopupInfoTop == null) {
        break missingId;
      }

      id = ViewIds.btnGoTo;
      MaterialButton goToButton = ViewBindings.findChildViewById(rootView, id);
      if (goToButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View viewloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewloadingLayout == null) {
        break missingId;
      }
      // Only the presence of clLoading itself is checked here; any check of the views inside it is
      // left to EmptyLayoutBinding.bind.
      EmptyLayoutBinding binding$loadingLayout = EmptyLayoutBinding.bind(viewloadingLayout);
      // A cast, not a lookup: the content layout is the root itself, so it has no id check and no
      // break.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.glBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.ivProductPhoto;
      ShapeableImageView productPhoto = ViewBindings.findChildViewById(rootView, id);
      if (productPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvAmount;
      MaterialTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView priceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (priceDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvPriceStrike;
      MaterialTextView priceStrike = ViewBindings.findChildViewById(rootView, id);
      if (priceStrike == null) {
        break missingId;
      }

      id = ViewIds.tvProductName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = ViewIds.vTitles;
      PopupTitlesView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }

      // Reached only when all 19 lookups have succeeded; rootView is passed twice, once as the
      // root and once as contentLayout.
      return new ProductPopupBinding((ConstraintLayout) rootView, barrierPopupInfoBottom,
          barrierPopupInfoTop, goToButton, binding$loadingLayout, contentLayout, curtain,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, productPhoto, amount,
          currency, discountAmount, oldPrice, price, priceDecimal, priceStrike, productName, titles);
    }
    // Example: if tvPrice is absent, id still holds ViewIds.tvPrice, and getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
