/*
 * Binds a shop list item: a MaterialCardView root with an icon image and an address text. bind
 * looks up ivIcon, then tvAddress, and the first one missing ends the lookup with a
 * NullPointerException naming that id. Only then is the root cast to MaterialCardView. inflate
 * builds the item detached, adds it to the parent when attachToParent is true, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShopItemBinding implements ViewBinding {
  private final MaterialCardView root;

  public final AppCompatImageView icon;

  public final MaterialTextView address;

  private ShopItemBinding(MaterialCardView root, AppCompatImageView icon,
      MaterialTextView address) {
    this.root = root;
    this.icon = icon;
    this.address = address;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ShopItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.ivIcon;
      // The field names differ from the lookup ids: icon is found under ivIcon and address under
      // tvAddress.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      return new ShopItemBinding((MaterialCardView) rootView, icon, address);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShopItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the card itself, not the parent, since attachToRoot is false.
    View root = inflater.inflate(LayoutIds.shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
