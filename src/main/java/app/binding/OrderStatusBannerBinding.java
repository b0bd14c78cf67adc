/*
 * Gives typed access to a card showing an image, an emoji text and a message. inflate builds the
 * layout from LayoutIds.item_order_status_banner and passes its root to bind, which finds
 * ivQrCode, tvEmoji and tvMessage in that order and keeps them in final fields. Any missing child
 * aborts binding with an exception naming it, so a built binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusBannerBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ImageView qrCode;

  public final TextView emoji;

  public final TextView message;

  private OrderStatusBannerBinding(MaterialCardView rootView, ImageView qrCode, TextView emoji,
      TextView message) {
    this.rootView = rootView;
    this.qrCode = qrCode;
    this.emoji = emoji;
    this.message = message;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static OrderStatusBannerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.ivQrCode;
      ImageView ivQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = ViewIds.tvEmoji;
      TextView tvEmoji = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; rootView must be a MaterialCardView or the
      // cast throws.
      return new OrderStatusBannerBinding((MaterialCardView) rootView, ivQrCode, tvEmoji,
          tvMessage);
    }
    // id holds the last id tried, so if only tvMessage is absent the message names
    // ViewIds.tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static OrderStatusBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the card itself rather than parent.
    View root = inflater.inflate(LayoutIds.item_order_status_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
