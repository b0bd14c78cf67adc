/*
 * Gives typed access to a toolbar row holding a menu icon, a search icon and a location text. bind
 * searches the given root for each by id in that order and stops at the first one it cannot find.
 * When all are found, it casts the root to ConstraintLayout and returns the wrapper. There is no
 * inflate here, so the caller supplies a view already in the hierarchy.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final MaterialTextView tvLocation;

  private ToolbarSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivSearch,
      @NonNull MaterialTextView tvLocation) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivSearch = ivSearch;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    int viewId;
    // A null lookup breaks to the throw below, with viewId still naming the child that failed. Any
    // children after it are not searched.
    missingId: {
      viewId = ViewIds.ivMenu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, viewId);
      if (ivMenu == null) {
        break missingId;
      }

      viewId = ViewIds.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, viewId);
      if (ivSearch == null) {
        break missingId;
      }

      viewId = ViewIds.tvLocation;
      MaterialTextView tvLocation = ViewBindings.findChildViewById(rootView, viewId);
      if (tvLocation == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ToolbarSearchBinding((ConstraintLayout) rootView, ivMenu, ivSearch,
          tvLocation);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
