/*
 * Wraps a view that has already been inflated and holds the failure message layout. bind finds the
 * refresh image, the description text and the title text under the given root by ID, then keeps
 * them in final fields alongside the root. There is no inflate method, so the root comes from
 * elsewhere; StoryFrameBinding passes its layoutFailed child here.
 */
package app.stories.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;

/**
 * The binding class for the layout included as {@code layoutFailed} in {@link StoryFrameBinding}.
 */
public final class LayoutFailedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView refreshImage;

  public final TextView textFailedDescription;

  public final TextView textFailedTitle;

  private LayoutFailedBinding(LinearLayout rootView, ImageView refreshImage,
      TextView textFailedDescription, TextView textFailedTitle) {
    this.rootView = rootView;
    this.refreshImage = refreshImage;
    this.textFailedDescription = textFailedDescription;
    this.textFailedTitle = textFailedTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutFailedBinding bind(View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    // The lookups run in the order refresh image, description, title. The first one that returns
    // null skips the rest, so the exception names only that first absent ID.
    missingId: {
      id = ViewIds.imgRefresh;
      ImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = ViewIds.textFailedDescription;
      TextView textFailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFailedDescription == null) {
        break missingId;
      }

      id = ViewIds.textFailedTitle;
      TextView textFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFailedTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found. A root of any
      // other type raises ClassCastException here.
      return new LayoutFailedBinding((LinearLayout) rootView, refreshImage, textFailedDescription,
          textFailedTitle);
    }
    // id still holds the ID of the view that was not found, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
