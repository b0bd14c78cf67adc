/*
 * Wraps a service card layout and exposes the card itself plus its icon and title as typed fields.
 * inflate builds LayoutIds.item_shop_service and binds it. bind takes the card from the root,
 * looks up the other two by id, and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShopServiceBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, since bind passes the root view for both.
   */
  public final MaterialCardView card;

  public final AppCompatImageView ivIcon;

  public final MaterialTextView tvTitle;

  private ShopServiceBinding(MaterialCardView rootView, MaterialCardView card,
      AppCompatImageView ivIcon, MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static ShopServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_shop_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopServiceBinding bind(View rootView) {
    int id;
    missingId: {
      // The card is the root rather than a child, so it is cast instead of looked up, because
      // findChildViewById searches only below the root; a root that is not a card throws
      // ClassCastException here, before any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShopServiceBinding((MaterialCardView) rootView, card, ivIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
