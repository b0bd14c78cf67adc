/*
 * Gives typed access to the views of one favourite product item. These are the photo card, the
 * favourite and add-to-cart icons, several text views, two barriers and a group. inflate creates
 * the layout from LayoutIds.view_favorite_product and hands the new root to bind. bind can also be
 * called on a view inflated elsewhere. It looks up every required child by its ViewIds id in a
 * fixed order and builds the instance through the private constructor, or throws naming the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class FavoriteProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barriers and groupPrice are layout helpers rather than visible widgets, but bind treats
   * them as required like the rest.
   */
  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final Group groupPrice;

  @NonNull
  public final AppCompatImageView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MaterialCardView mcvImageContainer;

  @NonNull
  public final MaterialTextView tvCurrentAmount;

  @NonNull
  public final MaterialTextView tvMeasure;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceCurrency;

  @NonNull
  public final MaterialTextView tvPriceDecimal;

  @NonNull
  public final MaterialTextView tvPricePerUnit;

  @NonNull
  public final MaterialTextView tvUnavailable;

  /**
   * Private so that every instance passes through bind's null checks first. It only stores the
   * references.
   */
  private FavoriteProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierControls, @NonNull Barrier barrierImage, @NonNull Group groupPrice,
      @NonNull AppCompatImageView ivAddToCart, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivPhoto, @NonNull MaterialCardView mcvImageContainer,
      @NonNull MaterialTextView tvCurrentAmount, @NonNull MaterialTextView tvMeasure,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceCurrency, @NonNull MaterialTextView tvPriceDecimal,
      @NonNull MaterialTextView tvPricePerUnit, @NonNull MaterialTextView tvUnavailable) {
    this.rootView = rootView;
    this.barrierControls = barrierControls;
    this.barrierImage = barrierImage;
    this.groupPrice = groupPrice;
    this.ivAddToCart = ivAddToCart;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.mcvImageContainer = mcvImageContainer;
    this.tvCurrentAmount = tvCurrentAmount;
    this.tvMeasure = tvMeasure;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceCurrency = tvPriceCurrency;
    this.tvPriceDecimal = tvPriceDecimal;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FavoriteProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for. parent, if given, only
    // supplies layout params here, and the root is added by hand below, so bind always receives
    // the item root rather than the parent.
    View root = inflater.inflate(LayoutIds.view_favorite_product, parent, false);
    if (attachToParent) {
      // Adds the item as the last child of parent. The same root view is then bound and returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from the item layout and never inflates. The first missing id
   * in field order is the one reported, so if ivPhoto and tvName are both absent, only ivPhoto's
   * id appears in the error.
   */
  @NonNull
  public static FavoriteProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so the lines
    // after it form the single failure path.
    missingId: {
      id = ViewIds.barrierControls;
      Barrier barrierControls = ViewBindings.findChildViewById(rootView, id);
      if (barrierControls == null) {
        break missingId;
      }

      id = ViewIds.barrierImage;
      Barrier barrierImage = ViewBindings.findChildViewById(rootView, id);
      if (barrierImage == null) {
        break missingId;
      }

      id = ViewIds.groupPrice;
      Group groupPrice = ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.ivAddToCart;
      AppCompatImageView ivAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToCart == null) {
        break missingId;
      }

      id = ViewIds.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.mcvImageContainer;
      MaterialCardView mcvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mcvImageContainer == null) {
        break missingId;
      }

      id = ViewIds.tvCurrentAmount;
      MaterialTextView tvCurrentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAmount == null) {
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

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPriceCurrency;
      MaterialTextView tvPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnit;
      MaterialTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = ViewIds.tvUnavailable;
      MaterialTextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the bound root is any other
      // view type.
      return new FavoriteProductBinding((ConstraintLayout) rootView, barrierControls, barrierImage,
          groupPrice, ivAddToCart, ivFavorite, ivPhoto, mcvImageContainer, tvCurrentAmount,
          tvMeasure, tvName, tvPrice, tvPriceCurrency, tvPriceDecimal, tvPricePerUnit, tvUnavailable);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable resource name for the message. An id with no resource name would make this call
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
