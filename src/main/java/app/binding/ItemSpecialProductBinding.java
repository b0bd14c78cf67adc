/*
 * Binds a special product card laid out in a ConstraintLayout, exposing its cart button, its price
 * group, a hint, a photo and text views for name, measure, currency, price, decimal price, old
 * price and discount amount. inflate creates the card and delegates to bind. bind looks up all
 * eleven children in a fixed order and builds the binding only when every one is present. The
 * first missing child stops the lookup and is named in the thrown error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemSpecialProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnCart;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget. Callers can use it to change
   * the visibility of the views it references in one call.
   */
  @NonNull
  public final Group groupPrice;

  @NonNull
  public final MaterialTextView hintTv;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final MaterialTextView tvCurrency;

  @NonNull
  public final MaterialTextView tvDiscountAmount;

  @NonNull
  public final MaterialTextView tvMeasure;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvOldPrice;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceDecimal;

  private ItemSpecialProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnCart, @NonNull Group groupPrice,
      @NonNull MaterialTextView hintTv, @NonNull ShapeableImageView ivPhoto,
      @NonNull MaterialTextView tvCurrency, @NonNull MaterialTextView tvDiscountAmount,
      @NonNull MaterialTextView tvMeasure, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvOldPrice, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceDecimal) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.groupPrice = groupPrice;
    this.hintTv = hintTv;
    this.ivPhoto = ivPhoto;
    this.tvCurrency = tvCurrency;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvMeasure = tvMeasure;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDecimal = tvPriceDecimal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card root, not the parent, is passed to bind. The parent is
    // added to only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_special_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but it is cast only in the final constructor call. With a
   * wrong root type, all eleven lookups run first and then ClassCastException is thrown.
   */
  @NonNull
  public static ItemSpecialProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.btnCart;
      AppCompatImageButton btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      // The Group is found by id like any visible child. If the layout lacks it, binding fails
      // just as for a missing text view.
      id = ViewIds.groupPrice;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.hintTv;
      MaterialTextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      ShapeableImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvMeasure;
      MaterialTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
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

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every field of the binding is known to be non-null.
      id = ViewIds.tvPriceDecimal;
      MaterialTextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      return new ItemSpecialProductBinding((ConstraintLayout) rootView, btnCart, groupPrice,
          hintTv, ivPhoto, tvCurrency, tvDiscountAmount, tvMeasure, tvName, tvOldPrice, tvPrice,
          tvPriceDecimal);
    }
    // Example: if the first nine children are found but tvPrice is absent, id still holds
    // ViewIds.tvPrice. The message then ends with that id's resource name, and tvPriceDecimal is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
