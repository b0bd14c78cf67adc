/*
 * Binds the views of a product promotion dialog whose root is a NestedScrollView. The layout holds
 * a product block with picture, title, current and old price, plus a QR block with picture, title,
 * message and divider, a close icon, and ConstraintLayout guidelines and a barrier. Only bind is
 * offered, so callers inflate the layout themselves and pass its root in. bind resolves fifteen
 * children by id in a fixed order and throws at the first one missing; the scroll view field is
 * the root itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class DialogFragmentSpecificPromotionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Barrier and Guideline helpers are bound like any other view, so removing one from the layout
   * makes bind throw even if no code reads the field.
   */
  @NonNull
  public final Barrier productPriceBarrier;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShapeableImageView productPicture;

  @NonNull
  public final AppCompatImageView qrPicture;

  /**
   * Same object as rootView; exposed publicly because getRoot is the only other way to reach it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialTextView oldPriceText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView qrMessageText;

  @NonNull
  public final MaterialTextView qrTitleText;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View qrDivider;

  private DialogFragmentSpecificPromotionBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier productPriceBarrier, @NonNull ConstraintLayout productContainer,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView closeButton, @NonNull ShapeableImageView productPicture,
      @NonNull AppCompatImageView qrPicture, @NonNull NestedScrollView scrollView,
      @NonNull MaterialTextView oldPriceText, @NonNull MaterialTextView priceText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView qrMessageText,
      @NonNull MaterialTextView qrTitleText, @NonNull View qrDivider) {
    this.rootView = rootView;
    this.productPriceBarrier = productPriceBarrier;
    this.productContainer = productContainer;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.closeButton = closeButton;
    this.productPicture = productPicture;
    this.qrPicture = qrPicture;
    this.scrollView = scrollView;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.qrMessageText = qrMessageText;
    this.qrTitleText = qrTitleText;
    this.qrDivider = qrDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * The root must be a NestedScrollView whose descendants include every id looked up below; the
   * cast to NestedScrollView happens only after all lookups succeed.
   */
  @NonNull
  public static DialogFragmentSpecificPromotionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of checks decides which id appears in the error: with the top guideline and the QR
    // title both absent, glTop is reported because it is checked first.
    missingId: {
      id = ViewIds.barrierProductPrice;
      Barrier productPriceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (productPriceBarrier == null) {
        break missingId;
      }

      id = ViewIds.clProductContainer;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = ViewIds.glBottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.ivProductPicture;
      ShapeableImageView productPicture = ViewBindings.findChildViewById(rootView, id);
      if (productPicture == null) {
        break missingId;
      }

      id = ViewIds.ivQrPicture;
      AppCompatImageView qrPicture = ViewBindings.findChildViewById(rootView, id);
      if (qrPicture == null) {
        break missingId;
      }

      // No lookup and no null check for the scroll view; the root is cast directly, so a root of
      // another type throws ClassCastException here before the remaining children are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ViewIds.tvProductOldPrice;
      MaterialTextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = ViewIds.tvProductPrice;
      MaterialTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.tvProductTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.tvQrMsg;
      MaterialTextView qrMessageText = ViewBindings.findChildViewById(rootView, id);
      if (qrMessageText == null) {
        break missingId;
      }

      id = ViewIds.tvQrTitle;
      MaterialTextView qrTitleText = ViewBindings.findChildViewById(rootView, id);
      if (qrTitleText == null) {
        break missingId;
      }

      id = ViewIds.vQrDivider;
      View qrDivider = ViewBindings.findChildViewById(rootView, id);
      if (qrDivider == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; both casts yield the same
      // object as scrollView.
      return new DialogFragmentSpecificPromotionBinding((NestedScrollView) rootView, productPriceBarrier,
          productContainer, bottomGuideline, endGuideline, startGuideline, topGuideline, closeButton,
          productPicture, qrPicture, scrollView, oldPriceText, priceText, titleText, qrMessageText,
          qrTitleText, qrDivider);
    }
    // Reached only by a break, with id left at the failed lookup; the resource name makes the
    // message readable, e.g. it names tvQrMsg's resource rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
