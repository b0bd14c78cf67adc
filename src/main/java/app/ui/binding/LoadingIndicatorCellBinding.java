/*
 * Binds the loading indicator cell, a FrameLayout holding one CircularProgressIndicator. inflate
 * creates the cell, attaches it only when attachToParent is true, and calls bind. bind resolves
 * the indicator by id, or throws naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class LoadingIndicatorCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  private LoadingIndicatorCellBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingIndicatorCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the view joins the parent only through the addView below.
    View root = inflater.inflate(LayoutIds.beagle_cell_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingIndicatorCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always ViewIds.beagle_progress_bar.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, ViewIds.beagle_progress_bar);
      if (progressBar == null) {
        id = ViewIds.beagle_progress_bar;
        break missingId;
      }
      // Throws ClassCastException if the root is not a FrameLayout.
      return new LoadingIndicatorCellBinding((FrameLayout) rootView, progressBar);
    }
    // The error message is built from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
