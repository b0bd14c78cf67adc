/*
 * Holds typed references to the views of an already inflated review screen layout, so callers
 * avoid repeated findViewById calls. bind is the only way to build an instance, since this class
 * has no inflate method. It looks up each required child under the given root and wraps the three
 * included sub-layouts in their own bindings. Only when every lookup succeeds does it pass
 * everything to the private constructor; otherwise it throws with the resource name of the failing
 * id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group addReviewGroup;

  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final ToolbarBackTitleBinding includeActionBar;

  @NonNull
  public final RootOnlyBinding includeLoading;

  @NonNull
  public final RatingSummaryBinding includeReviewHeader;

  @NonNull
  public final MaterialButton mbtEditReview;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final View vDivider;

  private AddReviewBinding(@NonNull ConstraintLayout rootView, @NonNull Group addReviewGroup,
      @NonNull View bottomBarBackground, @NonNull ToolbarBackTitleBinding includeActionBar,
      @NonNull RootOnlyBinding includeLoading, @NonNull RatingSummaryBinding includeReviewHeader,
      @NonNull MaterialButton mbtEditReview, @NonNull RecyclerView rvReviews,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.addReviewGroup = addReviewGroup;
    this.bottomBarBackground = bottomBarBackground;
    this.includeActionBar = includeActionBar;
    this.includeLoading = includeLoading;
    this.includeReviewHeader = includeReviewHeader;
    this.mbtEditReview = mbtEditReview;
    this.rvReviews = rvReviews;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, and that order decides which id the error names when several are
   * absent. With both mbtEditReview and rvReviews missing, for example, the message names only
   * mbtEditReview.
   */
  @NonNull
  public static AddReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.addReviewGroup;
      Group addReviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (addReviewGroup == null) {
        break missingId;
      }

      id = ViewIds.bottomBarBackground;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = ViewIds.includeActionBar;
      View includeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (includeActionBar == null) {
        break missingId;
      }
      // The sub-binding's own bind runs at once, so a child missing inside the included layout
      // throws from there, before the later ids here are checked.
      ToolbarBackTitleBinding binding_includeActionBar = ToolbarBackTitleBinding.bind(includeActionBar);

      id = ViewIds.includeLoading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      RootOnlyBinding binding_includeLoading = RootOnlyBinding.bind(includeLoading);

      id = ViewIds.includeReviewHeader;
      View includeReviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeReviewHeader == null) {
        break missingId;
      }
      RatingSummaryBinding binding_includeReviewHeader = RatingSummaryBinding.bind(includeReviewHeader);

      id = ViewIds.mbtEditReview;
      MaterialButton mbtEditReview = ViewBindings.findChildViewById(rootView, id);
      if (mbtEditReview == null) {
        break missingId;
      }

      id = ViewIds.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type raises
      // ClassCastException here, even after all lookups succeeded.
      return new AddReviewBinding((ConstraintLayout) rootView, addReviewGroup, bottomBarBackground,
          binding_includeActionBar, binding_includeLoading, binding_includeReviewHeader,
          mbtEditReview, rvReviews, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry text, so the message names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means callers never receive a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
