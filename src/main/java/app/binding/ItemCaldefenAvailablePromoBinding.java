/*
 * Gives typed access to the promo card layout: a MaterialCardView root holding a sticker image, a
 * subtitle and a title. inflate creates the tree and delegates to bind, and bind also works on any
 * view already built from this layout. All three children are required, and bind stops at the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * Holds the views of the item_caldefen_available_promo layout; cardView and the root are the same
 * object.
 */
public final class ItemCaldefenAvailablePromoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private ItemCaldefenAvailablePromoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaldefenAvailablePromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.item_caldefen_available_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaldefenAvailablePromoBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      // The root is cast before any child lookup, so a root of another type raises
      // ClassCastException even when all children exist, and no missing-id message is produced.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Lookup order decides the report: if both ivPromoSticker and tvTitle are absent, the
      // message names ivPromoSticker's resource, because the block is left at the first null.
      id = ViewIds.ivPromoSticker;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemCaldefenAvailablePromoBinding((MaterialCardView) rootView, cardView, imageView,
          subtitleView, titleView);
    }
    // getResourceName turns the stored int back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
