/*
 * Wraps the loading-banner layout, whose root is a card holding one progress bar, so callers reach
 * that bar through a field. inflate builds the view tree and hands it to bind, which either finds
 * the bar or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBannerBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ProgressBar progressBar;

  private LoadingBannerBinding(MaterialCardView rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static LoadingBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can supply layout params, but the view is not attached here; with
    // a null parent this only fails when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_special_banner_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a MaterialCardView, even
      // after the bar was found.
      return new LoadingBannerBinding((MaterialCardView) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
