/*
 * Binds a discount card whose root is itself a MaterialCardView and whose one required child is
 * the promo sticker image; inflate creates the card from its layout and passes it to bind.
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

public final class DiscountItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView stickerImage;

  private DiscountItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView stickerImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.stickerImage = stickerImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountItemBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, so cardView and the root field refer to the same
    // view; a root of any other type fails here with ClassCastException before the child search.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id = ViewIds.ivPromoSticker;
    ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the missing-view case is handled inline instead of through a
    // labeled block, but the message has the same form as in the other bindings.
    if (stickerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DiscountItemBinding((MaterialCardView) rootView, cardView, stickerImage);
  }

  @NonNull
  public static DiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_caldefen_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
