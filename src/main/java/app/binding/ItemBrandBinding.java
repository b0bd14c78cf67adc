/*
 * Binds a brand list item whose root is a MaterialCardView holding a logo image. It can inflate
 * the item layout into a parent or wrap an existing view, and both paths end in bind, which
 * requires the logo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialCardView card;

  private ItemBrandBinding(@NonNull MaterialCardView rootView, @NonNull ImageView logo,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.logo = logo;
    this.card = card;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the card is attached afterwards, and only when
    // attachToParent is true, which also needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_caldefen_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivLogo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // card is the root itself cast, not a child lookup, so card and getRoot return the same
      // object and no id is stored for it.
      MaterialCardView card = (MaterialCardView) rootView;

      // If the root is not a MaterialCardView, the cast above fails with ClassCastException, not
      // the missing-view exception.
      return new ItemBrandBinding((MaterialCardView) rootView, logo, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
