/*
 * Binds an already inflated ConstraintLayout to eight typed child views: five image views, of
 * which photo is a ShapeableImageView, and three text views. Only bind is offered, so the caller
 * supplies the view tree, and this class just resolves and holds the references. Lookups run in a
 * fixed order, and the first absent id stops the search.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.di2.ViewIds;

public final class PurchaseOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addToBraroTix;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView hint;

  private PurchaseOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addToBraroTix, @NonNull ImageView arrow, @NonNull ImageView favorite,
      @NonNull ShapeableImageView photo, @NonNull ImageView star, @NonNull TextView text,
      @NonNull TextView discountAmount, @NonNull TextView hint) {
    this.rootView = rootView;
    this.addToBraroTix = addToBraroTix;
    this.arrow = arrow;
    this.favorite = favorite;
    this.photo = photo;
    this.star = star;
    this.text = text;
    this.discountAmount = discountAmount;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: every missing child jumps to the same error
    // code below with id still set to the view just searched for, so only one missing id is
    // reported even when several are absent.
    missingId: {
      id = ViewIds.btnAddToBraroTix;
      ImageView addToBraroTix = ViewBindings.findChildViewById(rootView, id);
      if (addToBraroTix == null) {
        break missingId;
      }

      id = ViewIds.ivArror;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.ivFavorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = ViewIds.ivPhoto;
      // The generic lookup is cast to whatever type the variable asks for, so if the view under
      // this id is not a ShapeableImageView, the assignment fails with a ClassCastException rather
      // than yielding null.
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ViewIds.ivStar;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = ViewIds.textView;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountAmount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new PurchaseOptionsBinding((ConstraintLayout) rootView, addToBraroTix, arrow,
          favorite, photo, star, text, discountAmount, hint);
    }
    // getResourceName turns the numeric id back into its resource name so the exception text
    // identifies the entry; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
