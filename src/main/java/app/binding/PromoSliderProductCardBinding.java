/*
 * Binds a promo-slider product card whose root is a MaterialCardView. inflate builds the item
 * layout without attaching it, adds it to the parent only on request, and hands it to bind. bind
 * resolves eight children by id and exposes the root twice, as rootView and as cardRoot. The first
 * child that is not found ends binding with a NullPointerException naming its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.ProductPriceView;

public final class PromoSliderProductCardBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialButton btnAction;

  public final MaterialCardView cvPhoto;

  /**
   * cardRoot is the same object as rootView, exposed under a second name.
   */
  public final MaterialCardView cardRoot;

  public final AppCompatImageView ivPhoto;

  public final MaterialTextView tvCurrencyOldPrice;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvName;

  public final MaterialTextView tvOldPrice;

  public final ProductPriceView tvPrice;

  private PromoSliderProductCardBinding(MaterialCardView rootView, MaterialButton btnAction,
      MaterialCardView cvPhoto, MaterialCardView cardRoot, AppCompatImageView ivPhoto,
      MaterialTextView tvCurrencyOldPrice, MaterialTextView tvDescription, MaterialTextView tvName,
      MaterialTextView tvOldPrice, ProductPriceView tvPrice) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cvPhoto = cvPhoto;
    this.cardRoot = cardRoot;
    this.ivPhoto = ivPhoto;
    this.tvCurrencyOldPrice = tvCurrencyOldPrice;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static PromoSliderProductCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, inflate returns the card itself. The parent is used only for
    // layout parameters.
    View root = inflater.inflate(LayoutIds.item_promo_slider_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoSliderProductCardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = ViewIds.cvPhoto;
      MaterialCardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      // cardRoot needs no lookup and so can never trigger the missing-view error. A root that is
      // not a MaterialCardView throws ClassCastException here, after btnAction and cvPhoto have
      // already been found.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = ViewIds.ivPhoto;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvCurrencyOldPrice;
      MaterialTextView tvCurrencyOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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
      // findChildViewById takes its return type from this assignment. A view of another class
      // under this id therefore fails with ClassCastException, not with the missing-view error.
      ProductPriceView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new PromoSliderProductCardBinding((MaterialCardView) rootView, btnAction, cvPhoto,
          cardRoot, ivPhoto, tvCurrencyOldPrice, tvDescription, tvName, tvOldPrice, tvPrice);
    }
    // id holds whichever lookup failed, for example ViewIds.tvName when the name view is absent.
    // That id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
