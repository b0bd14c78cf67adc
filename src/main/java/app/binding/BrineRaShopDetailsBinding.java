/*
 * Binds a card dialog layout with three buttons, two icons, an inner ConstraintLayout and three
 * text views. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind finds the children by ID one after another and passes them to the private constructor; a
 * child not found stops the search with a NullPointerException naming its ID. The root card is
 * stored twice, as rootView and as the public cardView field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrineRaShopDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnFeedback;

  @NonNull
  public final MaterialButton btnRoute;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvHours;

  @NonNull
  public final MaterialTextView tvType;

  private BrineRaShopDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnFeedback,
      @NonNull MaterialButton btnRoute, @NonNull MaterialCardView cardView,
      @NonNull AppCompatImageView ivClock, @NonNull AppCompatImageView ivClose,
      @NonNull ConstraintLayout relativeLayout, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvHours, @NonNull MaterialTextView tvType) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnFeedback = btnFeedback;
    this.btnRoute = btnRoute;
    this.cardView = cardView;
    this.ivClock = ivClock;
    this.ivClose = ivClose;
    this.relativeLayout = relativeLayout;
    this.tvAddress = tvAddress;
    this.tvHours = tvHours;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters only; the view is
    // added by hand below when requested.
    View root = inflater.inflate(LayoutIds.dialog_special_banner_shop_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaShopDetailsBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so the error message after a break names the first missing view.
    int id;
    missingId: {
      id = ViewIds.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnFeedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = ViewIds.btnRoute;
      MaterialButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      // cardView needs no lookup because the root itself is cast, so bind throws
      // ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = ViewIds.ivClock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tvHours;
      MaterialTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = ViewIds.tvType;
      MaterialTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nine child lookups found a view; the root is passed twice, once as
      // the root and once as cardView.
      return new BrineRaShopDetailsBinding((MaterialCardView) rootView, btnCall, btnFeedback,
          btnRoute, cardView, ivClock, ivClose, relativeLayout, tvAddress, tvHours, tvType);
    }
    // Example: with btnRoute absent, the search stops after two successful lookups and id still
    // holds ViewIds.btnRoute, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
