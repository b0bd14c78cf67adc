/*
 * Binds the promo slider item layout, whose root is a HorizontalPromoBlockLayoutView exposed both
 * through getRoot and as promoBlock. inflate creates the view detached, optionally attaches it,
 * and passes it to bind, which checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.brinera.HorizontalPromoBlockLayoutView;

import androidx.viewbinding.ViewBinding;

public final class PromoSliderBinding implements ViewBinding {
  @NonNull
  private final HorizontalPromoBlockLayoutView rootView;

  @NonNull
  public final HorizontalPromoBlockLayoutView promoBlock;

  private PromoSliderBinding(@NonNull HorizontalPromoBlockLayoutView rootView,
      @NonNull HorizontalPromoBlockLayoutView promoBlock) {
    this.rootView = rootView;
    this.promoBlock = promoBlock;
  }

  @Override
  @NonNull
  public HorizontalPromoBlockLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attach set to false the call returns the new
    // promo view, which bind needs for its cast.
    View root = inflater.inflate(LayoutIds.item_special_banner_promo_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoSliderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HorizontalPromoBlockLayoutView promoBlock = (HorizontalPromoBlockLayoutView) rootView;

    return new PromoSliderBinding((HorizontalPromoBlockLayoutView) rootView, promoBlock);
  }
}
