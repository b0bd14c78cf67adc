/*
 * Binds the dialog_custom layout. inflate creates the view and hands it to bind, which finds the
 * close button, image, action row, message and title by id and wraps them with the root. The root
 * fills two slots: the private rootView returned by getRoot and the public frame field. A lookup
 * that returns null ends binding with a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialTextView tvTitle;

  private DialogCustomBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout frame, @NonNull ImageView image, @NonNull LinearLayout llActions,
      @NonNull MaterialTextView tvMessage, @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frame = frame;
    this.image = image;
    this.llActions = llActions;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, with parent used only for layout
    // params. Attaching by hand afterwards means bind always gets the layout root, never the
    // parent.
    View root = inflater.inflate(LayoutIds.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    int viewId;
    // Children are searched in field order. Each break leaves viewId set to the id just searched,
    // so later children are not searched and the message names the first one not found.
    missingId: {
      viewId = ViewIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, viewId);
      if (closeButton == null) {
        break missingId;
      }

      // frame is the root itself, cast without a lookup. A root of any other type fails here with
      // ClassCastException, before the image is searched.
      FrameLayout frame = (FrameLayout) rootView;

      viewId = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, viewId);
      if (image == null) {
        break missingId;
      }

      viewId = ViewIds.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, viewId);
      if (llActions == null) {
        break missingId;
      }

      viewId = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, viewId);
      if (tvMessage == null) {
        break missingId;
      }

      viewId = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, viewId);
      if (tvTitle == null) {
        break missingId;
      }

      // frame is passed twice, as the root and as the frame field, so getRoot() and frame return
      // the same view.
      return new DialogCustomBinding(frame, closeButton, frame, image, llActions, tvMessage, tvTitle);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
