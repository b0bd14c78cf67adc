/*
 * Binds the media preview dialog layout. inflate loads
 * LayoutIds.beagle_dialog_fragment_media_preview, and bind finds an image view, a toolbar and a
 * video view under a LinearLayout root. A binding is built only when all three are present, and it
 * then holds non-null references to them and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.material.appbar.MaterialToolbar;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPreviewDialogBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView imageView;

  public final MaterialToolbar toolbar;

  public final VideoView videoView;

  private MediaPreviewDialogBinding(LinearLayout root, ImageView imageView,
      MaterialToolbar toolbar, VideoView videoView) {
    this.root = root;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static MediaPreviewDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only lends layout params. Attaching is done by
    // hand below, and passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.beagle_dialog_fragment_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaPreviewDialogBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run image view, toolbar, video view. The first that returns null ends the block with
    // id still set to it, so a layout lacking only the video view reports
    // ViewIds.beagle_video_view.
    missingId: {
      id = ViewIds.beagle_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.beagle_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.beagle_video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new MediaPreviewDialogBinding((LinearLayout) rootView, imageView, toolbar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
