/*
 * Binds the gift card layout, whose root is a MaterialCardView holding one required image view.
 * inflate creates the layout and passes its root to bind, which looks up ivGiftCardImage among the
 * root's children and throws a NullPointerException naming that id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivGiftCardImage;

  private GiftCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivGiftCardImage) {
    this.rootView = rootView;
    this.ivGiftCardImage = ivGiftCardImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself rather than parent; attachToParent then adds it
    // by hand, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.ivGiftCardImage;
      AppCompatImageView ivGiftCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCardImage == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or the cast throws ClassCastException.
      return new GiftCardBinding((MaterialCardView) rootView, ivGiftCardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
