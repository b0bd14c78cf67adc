/*
 * Wraps a promo block layout whose root element is itself a VerticalPromoBlockLayoutView, so the
 * root and the one exposed view are the same object. inflate builds the layout detached,
 * optionally adds it to the parent, and passes it to bind, which only null-checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.caldefen.presentation.view.brinera.VerticalPromoBlockLayoutView;

import app.di2.LayoutIds;

public final class BrineRaPromoBlockBinding implements ViewBinding {
  private final VerticalPromoBlockLayoutView root;

  public final VerticalPromoBlockLayoutView promoBlock;

  private BrineRaPromoBlockBinding(VerticalPromoBlockLayoutView root,
      VerticalPromoBlockLayoutView promoBlock) {
    this.root = root;
    this.promoBlock = promoBlock;
  }

  @Override
  public VerticalPromoBlockLayoutView getRoot() {
    return root;
  }

  public static BrineRaPromoBlockBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    VerticalPromoBlockLayoutView promoBlock = (VerticalPromoBlockLayoutView) rootView;

    return new BrineRaPromoBlockBinding(promoBlock, promoBlock);
  }

  public static BrineRaPromoBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.item_special_banner_promo_products_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
