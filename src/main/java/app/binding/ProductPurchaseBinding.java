/*
 * Binds a product row rooted at a ConstraintLayout and exposes thirteen of its descendants as
 * public fields: two Barrier helpers, three AppCompatImageViews, one MaterialCardView and seven
 * MaterialTextViews. inflate creates the row from its layout resource and passes the new root to
 * bind. bind resolves every field in declaration order before building the instance. The binding
 * holds only view references and no state of its own. Any missing descendant aborts binding with
 * an exception naming it, so a partially populated binding is never returned.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPurchaseBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as ConstraintLayout, so callers get the concrete
   * root type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers draw nothing, but they are still views with ids in the layout. A missing barrier
   * fails binding like any other view.
   */
  @NonNull
  public final Barrier barrierControls;

  @NonNull
  public final Barrier barrierImage;

  @NonNull
  public final AppCompatImageView ivAddToCart;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final MaterialCardView mcvImageContainer;

  @NonNull
  public final MaterialTextView tvDelimiter;

  @NonNull
  public final MaterialTextView tvMeasure;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvSum;

  @NonNull
  public final MaterialTextView tvSumCurrency;

  @NonNull
  public final MaterialTextView tvSumDecimal;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found. The
   * fields are final and never reassigned.
   */
  private ProductPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierControls, @NonNull Barrier barrierImage,
      @NonNull AppCompatImageView ivAddToCart, @NonNull AppCompatImageView ivFavorite,
      @NonNull AppCompatImageView ivPhoto, @NonNull MaterialCardView mcvImageContainer,
      @NonNull MaterialTextView tvDelimiter, @NonNull MaterialTextView tvMeasure,
      @NonNull MaterialTextView tvName, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvSum, @NonNull MaterialTextView tvSumCurrency,
      @NonNull MaterialTextView tvSumDecimal) {
    this.rootView = rootView;
    this.barrierControls = barrierControls;
    this.barrierImage = barrierImage;
    this.ivAddToCart = ivAddToCart;
    this.ivFavorite = ivFavorite;
    this.ivPhoto = ivPhoto;
    this.mcvImageContainer = mcvImageContainer;
    this.tvDelimiter = tvDelimiter;
    this.tvMeasure = tvMeasure;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSum = tvSum;
    this.tvSumCurrency = tvSumCurrency;
    this.tvSumDecimal = tvSumDecimal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true the root is added with
    // addView, which requires a non-null parent. Either way, bind sees the new root.
    View root = inflater.inflate(LayoutIds.item_purchase_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPurchaseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups proceed from barrierControls to tvSumDecimal, and the first null breaks out with id
    // naming that view. For example, if ivPhoto and tvSum were both missing, the error would name
    // only ivPhoto.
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

      id = ViewIds.tvDelimiter;
      MaterialTextView tvDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (tvDelimiter == null) {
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

      id = ViewIds.tvSum;
      MaterialTextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = ViewIds.tvSumCurrency;
      MaterialTextView tvSumCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvSumDecimal;
      MaterialTextView tvSumDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvSumDecimal == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only here, after all thirteen lookups succeed.
      return new ProductPurchaseBinding((ConstraintLayout) rootView, barrierControls, barrierImage,
          ivAddToCart, ivFavorite, ivPhoto, mcvImageContainer, tvDelimiter, tvMeasure, tvName,
          tvPrice, tvSum, tvSumCurrency, tvSumDecimal);
    }
    // getResourceName can itself throw Resources.NotFoundException if id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
