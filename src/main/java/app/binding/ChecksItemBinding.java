/*
 * Binds a ConstraintLayout item that holds a nested loading layout, a banner image, a switch and
 * three text views. bind checks six child ids in sequence and builds the instance only once every
 * lookup has succeeded. The view found under clLoading goes to EmptyLayoutBinding.bind, so it is
 * exposed as its own binding. A failed lookup ends in a NullPointerException naming the missing
 * resource. Nothing is cached between calls, so each bind call repeats all the searches.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ChecksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a binding rather than a raw view; it wraps the child whose id is clLoading, not one
   * named loading.
   */
  @NonNull
  public final EmptyLayoutBinding loading;

  @NonNull
  public final AppCompatImageView ivBannerPicture;

  @NonNull
  public final SwitchCompat switchReceiveTaltevan;

  @NonNull
  public final MaterialTextView tvCloseAction;

  @NonNull
  public final MaterialTextView tvMsgChecks;

  @NonNull
  public final MaterialTextView tvReceiptChecks;

  private ChecksItemBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayoutBinding loading,
      @NonNull AppCompatImageView ivBannerPicture, @NonNull SwitchCompat switchReceiveTaltevan,
      @NonNull MaterialTextView tvCloseAction, @NonNull MaterialTextView tvMsgChecks,
      @NonNull MaterialTextView tvReceiptChecks) {
    this.rootView = rootView;
    this.loading = loading;
    this.ivBannerPicture = ivBannerPicture;
    this.switchReceiveTaltevan = switchReceiveTaltevan;
    this.tvCloseAction = tvCloseAction;
    this.tvMsgChecks = tvMsgChecks;
    this.tvReceiptChecks = tvReceiptChecks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChecksItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // id always holds the id being searched, so a break leaves the first missing one for the error
    // below; the search order matches the field order.
    missingId: {
      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is called even when a later
      // outer view turns out to be missing.
      EmptyLayoutBinding binding_clLoading = EmptyLayoutBinding.bind(clLoading);

      id = ViewIds.ivBannerPicture;
      AppCompatImageView ivBannerPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerPicture == null) {
        break missingId;
      }

      id = ViewIds.switchReceiveTaltevan;
      SwitchCompat switchReceiveTaltevan = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiveTaltevan == null) {
        break missingId;
      }

      id = ViewIds.tvCloseAction;
      MaterialTextView tvCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAction == null) {
        break missingId;
      }

      id = ViewIds.tvMsgChecks;
      MaterialTextView tvMsgChecks = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgChecks == null) {
        break missingId;
      }

      id = ViewIds.tvReceiptChecks;
      MaterialTextView tvReceiptChecks = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptChecks == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ChecksItemBinding((ConstraintLayout) rootView, binding_clLoading, ivBannerPicture,
          switchReceiveTaltevan, tvCloseAction, tvMsgChecks, tvReceiptChecks);
    }
    // Resolves the saved numeric id to its resource name for the message; reached only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
