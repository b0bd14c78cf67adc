/*
 * Binds a subscription header: a shapeable image, a card, and a title with a subtitle inside a
 * ConstraintLayout. inflate builds it from its layout and attaches it only when asked. bind then
 * resolves the four children by id and throws an exception naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionImageHeaderBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ShapeableImageView image;

  public final MaterialCardView card;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  private SubscriptionImageHeaderBinding(ConstraintLayout root,
      ShapeableImageView image, MaterialCardView card,
      MaterialTextView subtitle, MaterialTextView title) {
    this.root = root;
    this.image = image;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SubscriptionImageHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. With attach set to true it would return the
    // parent, and bind would then wrap the parent instead of this header.
    View root = inflater.inflate(LayoutIds.item_subscription_image_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If ivImage is missing, id still holds ivImage when the block is left, so the three remaining
   * children are never searched and the message names ivImage.
   */
  public static SubscriptionImageHeaderBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.ivImage;
      ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The card is found under the id mcvRemaining but exposed as the field card, so callers use
      // the field name, not the id.
      id = ViewIds.mcvRemaining;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionInfoSubTitle;
      MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tvSubscriptionInfoTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout passes every lookup and
      // then throws ClassCastException.
      return new SubscriptionImageHeaderBinding((ConstraintLayout) rootView, image, card, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
