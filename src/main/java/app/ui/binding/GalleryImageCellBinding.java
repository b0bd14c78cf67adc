/*
 * Binds the gallery image item layout: a MaterialCardView root holding a ConstraintLayout and a
 * MediaView. inflate creates the view under the parent, attaches it only when asked, and defers to
 * bind. bind finds both children by id, and if one is absent it throws, naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.qualevan.beagle.core.view.MediaView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class GalleryImageCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MediaView mediaView;

  private GalleryImageCellBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout layout, @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.layout = layout;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params, while attachToParent alone
    // decides whether the view is added.
    View root = inflater.inflate(LayoutIds.beagle_item_gallery_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryImageCellBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The search covers the root's descendants. The ConstraintLayout is checked first, so if
      // both are absent the message names beagle_constraint_layout.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, ViewIds.beagle_constraint_layout);
      if (layout == null) {
        id = ViewIds.beagle_constraint_layout;
        break missingId;
      }
      MediaView mediaView = ViewBindings.findChildViewById(rootView, ViewIds.beagle_media_view);
      if (mediaView == null) {
        id = ViewIds.beagle_media_view;
        break missingId;
      }
      // Throws ClassCastException if the root is not a MaterialCardView.
      return new GalleryImageCellBinding((MaterialCardView) rootView, layout, mediaView);
    }
    // getResourceName turns the numeric id into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
