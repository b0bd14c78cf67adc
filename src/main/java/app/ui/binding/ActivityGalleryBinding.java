/*
 * Wraps the gallery screen layout as a ViewBinding. inflate loads
 * LayoutIds.beagle_activity_gallery and passes the resulting root to bind. bind finds the app bar,
 * bottom overlay, progress indicator, list, text view and toolbar and stores them in final fields.
 * A binding is built only after all six child views are found, so callers can use its fields
 * without null checks. getRoot returns the same CoordinatorLayout that bind received.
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
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityGalleryBinding implements ViewBinding {
  private final CoordinatorLayout root;

  public final AppBarLayout appBar;

  public final View bottomNavigationOverlay;

  public final CircularProgressIndicator progressBar;

  public final RecyclerView recyclerView;

  public final MaterialTextView textView;

  public final MaterialToolbar toolbar;

  private ActivityGalleryBinding(CoordinatorLayout root, AppBarLayout appBar,
      View bottomNavigationOverlay, CircularProgressIndicator progressBar,
      RecyclerView recyclerView, MaterialTextView textView,
      MaterialToolbar toolbar) {
    this.root = root;
    this.appBar = appBar;
    this.bottomNavigationOverlay = bottomNavigationOverlay;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the layout's root gets no parent layout params and is not attached
   * anywhere.
   */
  public static ActivityGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and
    // attaching is done by hand below. Passing attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.beagle_activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGalleryBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this labeled block,
    // which skips the constructor and falls through to the error with that id. For example, if the
    // progress indicator is missing, id holds ViewIds.beagle_progress_bar when the block is left.
    missingId: {
      id = ViewIds.beagle_app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.beagle_bottom_navigation_overlay;
      View bottomNavigationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationOverlay == null) {
        break missingId;
      }

      id = ViewIds.beagle_progress_bar;
      CircularProgressIndicator progressBar =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.beagle_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.beagle_text_view;
      MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.beagle_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      return new ActivityGalleryBinding((CoordinatorLayout) rootView, appBar,
          bottomNavigationOverlay, progressBar, recyclerView, textView, toolbar);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
