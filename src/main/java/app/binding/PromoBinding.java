/*
 * Binds a promotion view made of a reward button, a card, an image, name and reward texts, current
 * and old price texts, and a Group named groupPrice. The layout is merged into a parent: inflate
 * adds its children straight to parent and then binds parent itself. As a result the root is the
 * caller's container, not a view of this layout. bind looks up each child by ID in order and
 * throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromoBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container inflate or the caller passed in.
   */
  private final View rootView;

  public final MaterialButton btnReward;

  /**
   * Unlike the card in a dialog-style root, this card is a child view found by ID.
   */
  public final MaterialCardView card;

  public final Group groupPrice;

  public final AppCompatImageView ivPromo;

  public final MaterialTextView tvName;

  public final MaterialTextView tvOldPrice;

  public final MaterialTextView tvPrice;

  public final MaterialTextView tvRewardText;

  private PromoBinding(@NonNull View rootView, @NonNull MaterialButton btnReward,
      @NonNull MaterialCardView card, @NonNull Group groupPrice,
      @NonNull AppCompatImageView ivPromo, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvOldPrice, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvRewardText) {
    this.rootView = rootView;
    this.btnReward = btnReward;
    this.card = card;
    this.groupPrice = groupPrice;
    this.ivPromo = ivPromo;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvRewardText = tvRewardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // bind(parent) needs the container, so this check fails early with the message parent instead
    // of failing later inside inflation or binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. With a parent given, inflate attaches the new views to parent,
    // so the next step finds them under it.
    inflater.inflate(LayoutIds.view_promo, parent);
    // parent becomes the binding's root, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static PromoBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.btnReward;
      MaterialButton btnReward = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReward == null) {
        break missingId;
      }

      id = ViewIds.card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.groupPrice;
      Group groupPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupPrice == null) {
        break missingId;
      }

      id = ViewIds.ivPromo;
      AppCompatImageView ivPromo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPromo == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvOldPrice;
      MaterialTextView tvOldPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvRewardText;
      MaterialTextView tvRewardText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so a root of any View type is accepted here.
      return new PromoBinding(rootView, btnReward, card, groupPrice, ivPromo, tvName, tvOldPrice,
          tvPrice, tvRewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
