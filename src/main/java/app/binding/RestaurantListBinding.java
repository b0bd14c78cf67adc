/*
 * Wraps the restaurant list screen: a recycler view inside a swipe-refresh layout, a warning frame
 * with its text, and a loading area that has its own nested binding. bind looks up each child by
 * id, hands the loading view to EmptyLayoutBinding.bind, and casts the root to ConstraintLayout.
 * The first child not found ends binding with an exception naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class RestaurantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a plain view but a child binding built from the view with id clLoading, so its inner views
   * are reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding loadingState;

  @NonNull
  public final FrameLayout warningContainer;

  @NonNull
  public final RecyclerView rvRestaurants;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView tvWarning;

  private RestaurantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayoutBinding loadingState, @NonNull FrameLayout warningContainer,
      @NonNull RecyclerView rvRestaurants, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView tvWarning) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.warningContainer = warningContainer;
    this.rvRestaurants = rvRestaurants;
    this.swipeRefresh = swipeRefresh;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantListBinding bind(@NonNull View rootView) {
    int viewId;
    missingId: {
      viewId = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, viewId);
      if (clLoading == null) {
        break missingId;
      }
      // The nested bind runs before the other children are searched. Anything it throws leaves
      // this method directly, not through the throw at the end.
      EmptyLayoutBinding loadingState = EmptyLayoutBinding.bind(clLoading);

      viewId = ViewIds.flWarning;
      // Stored as warningContainer even though its id is flWarning. Callers use the field name.
      FrameLayout flWarning = ViewBindings.findChildViewById(rootView, viewId);
      if (flWarning == null) {
        break missingId;
      }

      viewId = ViewIds.rvRestaurants;
      RecyclerView rvRestaurants = ViewBindings.findChildViewById(rootView, viewId);
      if (rvRestaurants == null) {
        break missingId;
      }

      viewId = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, viewId);
      if (swipeRefresh == null) {
        break missingId;
      }

      viewId = ViewIds.tvWarning;
      MaterialTextView tvWarning = ViewBindings.findChildViewById(rootView, viewId);
      if (tvWarning == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, after every child lookup
      // has succeeded.
      return new RestaurantListBinding((ConstraintLayout) rootView, loadingState, flWarning,
          rvRestaurants, swipeRefresh, tvWarning);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
