/*
 * Holds typed references to the five child views of the bug report activity layout, whose root is
 * a CoordinatorLayout. Both inflate overloads create the view from
 * LayoutIds.beagle_activity_bug_report and hand it to bind. bind looks up each child by id, then
 * either builds the binding or throws. The constructor is private, so bind is the only way to get
 * an instance, and every public field is non-null once an object exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BugReportActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomNavigationOverlay;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private BugReportActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomNavigationOverlay,
      @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomNavigationOverlay = bottomNavigationOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BugReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout params, and the view is
    // added by hand only when asked. If attachToParent is true while parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.beagle_activity_bug_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so the root's own id never matches
      // here.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, ViewIds.beagle_app_bar);
      if (appBar == null) {
        id = ViewIds.beagle_app_bar;
        break missingId;
      }
      View bottomNavigationOverlay = ViewBindings.findChildViewById(rootView, ViewIds.beagle_bottom_navigation_overlay);
      if (bottomNavigationOverlay == null) {
        id = ViewIds.beagle_bottom_navigation_overlay;
        break missingId;
      }
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, ViewIds.beagle_progress_bar);
      if (progressBar == null) {
        id = ViewIds.beagle_progress_bar;
        break missingId;
      }
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, ViewIds.beagle_recycler_view);
      if (recyclerView == null) {
        id = ViewIds.beagle_recycler_view;
        break missingId;
      }
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.beagle_toolbar);
      if (toolbar == null) {
        id = ViewIds.beagle_toolbar;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new BugReportActivityBinding((CoordinatorLayout) rootView, appBar,
          bottomNavigationOverlay, progressBar, recyclerView, toolbar);
    }
    // Example: if only the toolbar is missing, the first four lookups succeed, id ends as
    // ViewIds.beagle_toolbar, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
