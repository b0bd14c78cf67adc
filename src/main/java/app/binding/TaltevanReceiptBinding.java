/*
 * Binds a screen root holding a loading area, an action bar, a banner image, a switch and several
 * text views. No inflate exists, so bind runs on a root built elsewhere. bind first wraps
 * clLoading and includeActionBar in their own binding types, then finds seven more children in
 * order. All nine lookups must succeed for a binding to be returned, and the first failure ends in
 * an exception naming its id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaltevanReceiptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * loadingBinding and actionBarBinding hold binding objects for included layouts, not views;
   * their children are reached through those objects.
   */
  public final LoadingBinding loadingBinding;

  public final ActionBarBinding actionBarBinding;

  public final AppCompatImageView bannerPicture;

  public final SwitchCompat receiveTaltevanSwitch;

  public final MaterialTextView taltevanTitle;

  public final MaterialTextView email;

  public final MaterialTextView emailHeader;

  public final MaterialTextView receiptChecks;

  public final MaterialTextView subtitle;

  private TaltevanReceiptBinding(ConstraintLayout rootView, LoadingBinding loadingBinding,
      ActionBarBinding actionBarBinding, AppCompatImageView bannerPicture,
      SwitchCompat receiveTaltevanSwitch, MaterialTextView taltevanTitle, MaterialTextView email,
      MaterialTextView emailHeader, MaterialTextView receiptChecks, MaterialTextView subtitle) {
    this.rootView = rootView;
    this.loadingBinding = loadingBinding;
    this.actionBarBinding = actionBarBinding;
    this.bannerPicture = bannerPicture;
    this.receiveTaltevanSwitch = receiveTaltevanSwitch;
    this.taltevanTitle = taltevanTitle;
    this.email = email;
    this.emailHeader = emailHeader;
    this.receiptChecks = receiptChecks;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TaltevanReceiptBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      // clLoading and includeActionBar are checked with non-null branches. A miss on either skips
      // the rest and drops to the throw with id still set to that lookup.
      if (clLoading != null) {
        // LoadingBinding is created before the action bar is searched, so it is built even if a
        // later lookup fails and nothing is returned.
        LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);
        id = ViewIds.includeActionBar;
        View includeActionBar = ViewBindings.findChildViewById(rootView, id);
        if (includeActionBar != null) {
          // The action bar view is wrapped in ActionBarBinding, not ToolbarBackTitleBinding as in
          // the other screens, so its children are reached through that type.
          ActionBarBinding actionBarBinding = ActionBarBinding.bind(includeActionBar);
          id = ViewIds.ivBannerPicture;
          AppCompatImageView ivBannerPicture = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
          if (ivBannerPicture == null) {
            break missingId;
          }

          // Example: with clLoading, includeActionBar and ivBannerPicture found but
          // switchReceiveTaltevan absent, the exception names ViewIds.switchReceiveTaltevan.
          id = ViewIds.switchReceiveTaltevan;
          SwitchCompat switchReceiveTaltevan = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
          if (switchReceiveTaltevan == null) {
            break missingId;
          }

          id = ViewIds.tvTaltevanTitle;
          MaterialTextView tvTaltevanTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTaltevanTitle == null) {
            break missingId;
          }

          id = ViewIds.tvEmail;
          MaterialTextView tvEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvEmail == null) {
            break missingId;
          }

          id = ViewIds.tvEmailHeader;
          MaterialTextView tvEmailHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvEmailHeader == null) {
            break missingId;
          }

          id = ViewIds.tvReceiptChecks;
          MaterialTextView tvReceiptChecks = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvReceiptChecks == null) {
            break missingId;
          }

          id = ViewIds.tvSubtitle;
          MaterialTextView tvSubtitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvSubtitle == null) {
            break missingId;
          }

          // rootView must be a ConstraintLayout for this cast; the remaining arguments follow
          // lookup order.
          return new TaltevanReceiptBinding((ConstraintLayout) rootView, loadingBinding,
              actionBarBinding, ivBannerPicture, switchReceiveTaltevan, tvTaltevanTitle, tvEmail,
              tvEmailHeader, tvReceiptChecks, tvSubtitle);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
