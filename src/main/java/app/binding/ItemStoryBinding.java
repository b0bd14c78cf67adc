/*
 * Binds a story item: a LinearLayout root holding a ShapeableImageView, a second ImageView kept as
 * imageStroke, and a title TextView. inflate builds the tree from its layout and passes the root
 * to bind. bind resolves the three children in order and stops at the first one that is absent.
 * The resulting holder is immutable and keeps the root for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView imageStroke;

  @NonNull
  public final TextView title;

  private ItemStoryBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView image,
      @NonNull ImageView imageStroke, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageStroke = imageStroke;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here resolves the root's layout parameters against it, while the actual
    // attaching is decided by attachToParent.
    View root = inflater.inflate(LayoutIds.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = ViewIds.ivImage;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.ivImageStroke;
      ImageView imageStroke = ViewBindings.findChildViewById(rootView, id);
      if (imageStroke == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      // The generic lookup casts to the declared type, so a view with this id that is not a
      // TextView throws ClassCastException here instead of taking the missing-view path.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only at the end, so a root that is not a LinearLayout is reported only
      // after all three children resolve.
      return new ItemStoryBinding((LinearLayout) rootView, image, imageStroke, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
