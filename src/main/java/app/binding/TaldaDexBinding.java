/*
 * Binds an already inflated screen whose root is a LinearLayout, exposing a swipe-refresh
 * container, a banner image, share and promo-code areas, several text views and a nested toolbar
 * binding. bind looks up eleven children by id in a fixed order and stops at the first absent one
 * with a NullPointerException naming it. The toolbar child is wrapped in an ActionBarBinding as
 * soon as it is found, and the instance is built only after every lookup succeeds, so no field is
 * ever null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaldaDexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the name, the view under this id is a ConstraintLayout, not a button widget.
   */
  @NonNull
  public final ConstraintLayout btnShare;

  @NonNull
  public final ConstraintLayout clPromoCodeContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding, not a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialTextView tvCodeTitle;

  @NonNull
  public final MaterialTextView tvLearnMore;

  @NonNull
  public final MaterialTextView tvPromoCode;

  @NonNull
  public final MaterialTextView tvShare;

  @NonNull
  public final MaterialTextView tvTaldaDexTitle;

  private TaldaDexBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout btnShare,
      @NonNull ConstraintLayout clPromoCodeContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatImageView ivBanner, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ActionBarBinding toolbar, @NonNull MaterialTextView tvCodeTitle,
      @NonNull MaterialTextView tvLearnMore, @NonNull MaterialTextView tvPromoCode,
      @NonNull MaterialTextView tvShare, @NonNull MaterialTextView tvTaldaDexTitle) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.clPromoCodeContainer = clPromoCodeContainer;
    this.contentContainer = contentContainer;
    this.ivBanner = ivBanner;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvCodeTitle = tvCodeTitle;
    this.tvLearnMore = tvLearnMore;
    this.tvPromoCode = tvPromoCode;
    this.tvShare = tvShare;
    this.tvTaldaDexTitle = tvTaldaDexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaldaDexBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it is the id that was not found.
    int id;
    missingId: {
      id = ViewIds.btnShare;
      ConstraintLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = ViewIds.clPromoCodeContainer;
      ConstraintLayout clPromoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPromoCodeContainer == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Typed only as View because it is handed straight to ActionBarBinding.bind below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything ActionBarBinding.bind throws propagates from here before the text views after it
      // are checked.
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      id = ViewIds.tvCodeTitle;
      MaterialTextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = ViewIds.tvLearnMore;
      MaterialTextView tvLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = ViewIds.tvPromoCode;
      MaterialTextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = ViewIds.tvShare;
      MaterialTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = ViewIds.tvTaldaDexTitle;
      MaterialTextView tvTaldaDexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaldaDexTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even after
      // every child was found.
      return new TaldaDexBinding((LinearLayout) rootView, btnShare, clPromoCodeContainer,
          contentContainer, ivBanner, swipeRefresh, binding_toolbar, tvCodeTitle, tvLearnMore,
          tvPromoCode, tvShare, tvTaldaDexTitle);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
