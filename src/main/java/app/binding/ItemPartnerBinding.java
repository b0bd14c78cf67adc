/*
 * Binds the item_partner layout, a MaterialCardView root with a shaped image and a name text.
 * inflate builds the tree and calls bind. bind finds ivImage, casts the root for cardView, then
 * finds tvName, and returns a binding in which rootView and cardView are the same card object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemPartnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView nameView;

  private ItemPartnerBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView imageView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView nameView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding to parent happens only through the explicit
    // addView below; a true flag needs a non-null parent.
    final View root = inflater.inflate(LayoutIds.item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      id = ViewIds.ivImage;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A wrong root type with ivImage missing reports the
      // missing id, but with ivImage present it throws ClassCastException before tvName is
      // checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.tvName;
      MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemPartnerBinding((MaterialCardView) rootView, imageView, cardView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
