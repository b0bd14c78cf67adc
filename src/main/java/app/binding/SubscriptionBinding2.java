/*
 * Binds a subscription screen: a ConstraintLayout with a buy button, an included loading block, a
 * banner picture, a close icon and a message text. bind searches for them in that order and wraps
 * the loading root through LoadingBinding.bind before continuing. The binding is built only when
 * all five are present. A missing child is reported by its resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class SubscriptionBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuySubscription;

  /**
   * A nested binding found under the clLoading id, the same id PartnersBinding uses for its
   * loading block, so both screens bind it through LoadingBinding.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final AppCompatImageView ivBannerPicture;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final MaterialTextView tvMsgChecks;

  private SubscriptionBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuySubscription, @NonNull LoadingBinding loading,
      @NonNull AppCompatImageView ivBannerPicture, @NonNull AppCompatImageView ivClose,
      @NonNull MaterialTextView tvMsgChecks) {
    this.rootView = rootView;
    this.btnBuySubscription = btnBuySubscription;
    this.loading = loading;
    this.ivBannerPicture = ivBannerPicture;
    this.ivClose = ivClose;
    this.tvMsgChecks = tvMsgChecks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Searched first, so a layout missing several children reports the buy button before any
      // other.
      id = ViewIds.btnBuySubscription;
      MaterialButton btnBuySubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnBuySubscription == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // Runs LoadingBinding's own checks immediately, so an error in the loading layout surfaces
      // before the banner and close icon are searched.
      LoadingBinding binding_clLoading = LoadingBinding.bind(clLoading);

      id = ViewIds.ivBannerPicture;
      AppCompatImageView ivBannerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPicture == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      // The close icon is required like the rest. Without it, bind throws, even though the other
      // views exist.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvMsgChecks;
      MaterialTextView tvMsgChecks = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgChecks == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all lookups, so a root that is not a
      // ConstraintLayout is detected last.
      return new SubscriptionBinding2((ConstraintLayout) rootView, btnBuySubscription,
          binding_clLoading, ivBannerPicture, ivClose, tvMsgChecks);
    }
    // Example: if the loading block is missing, id still holds ViewIds.clLoading, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
