/*
 * Binds an item_recommendation_product card. inflate builds the view tree and passes its root to
 * bind, which resolves eleven required children by ID, from the groupPrice Group to the split
 * price text views, and returns them as public fields. The lookups run one after another inside a
 * labeled block. The first one that yields null leaves the block with its ID still in id, and bind
 * then throws a NullPointerException naming that resource instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class RecommendationProductBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is looked up like any other child. As a helper, it references other
   * views by ID instead of containing them.
   */
  public final Group groupPrice;

  public final MaterialTextView hintTv;

  public final AppCompatImageView ivFavorite;

  public final ShapeableImageView ivPhoto;

  public final MaterialTextView tvCurrency;

  public final MaterialTextView tvDiscountAmount;

  public final MaterialTextView tvMeasure;

  public final MaterialTextView tvName;

  public final MaterialTextView tvOldPrice;

  public final MaterialTextView tvPrice;

  public final MaterialTextView tvPriceDecimal;

  /**
   * Private, so every instance passes through bind's checks. Arguments follow the lookup order
   * used in bind.
   */
  private RecommendationProductBinding(ConstraintLayout rootView,
      Group groupPrice, MaterialTextView hintTv,
      AppCompatImageView ivFavorite, ShapeableImageView ivPhoto,
      MaterialTextView tvCurrency, MaterialTextView tvDiscountAmount,
      MaterialTextView tvMeasure, MaterialTextView tvName,
      MaterialTextView tvOldPrice, MaterialTextView tvPrice,
      MaterialTextView tvPriceDecimal) {
    this.rootView = rootView;
    this.groupPrice = groupPrice;
    this.hintTv = hintTv;
    this.ivFavorite = ivFavorite;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecommendationProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the call returns the item root itself. When
    // attachToParent is true, the root is added to parent afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_recommendation_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecommendationProductBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.groupPrice;
      // Each cast assumes the view with this ID has the stated type. A mismatch throws
      // ClassCastException instead of reaching the missing-ID path.
      Group groupPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.hintTv;
      MaterialTextView hintTv = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = ViewIds.ivFavorite;
      AppCompatImageView ivFavorite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      ShapeableImageView ivPhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      MaterialTextView tvDiscountAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvMeasure;
      MaterialTextView tvMeasure = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView tvOldPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView tvPriceDecimal = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views. The root must also be a
      // ConstraintLayout for this cast to succeed.
      return new RecommendationProductBinding((ConstraintLayout) rootView, groupPrice, hintTv,
          ivFavorite, ivPhoto, tvCurrency, tvDiscountAmount, tvMeasure, tvName, tvOldPrice, tvPrice,
          tvPriceDecimal);
    }
    // Example: with tvName present but tvOldPrice absent, the block is left at the tvOldPrice
    // check, so id is ViewIds.tvOldPrice and getResourceName turns it into the readable name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
