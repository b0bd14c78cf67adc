/*
 * Binds a video screen layout to its close icon and player view, looking up both by resource ID
 * and throwing if either is absent.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import app.di2.ViewIds;

public final class VideoPlayerBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final AppCompatImageView closeIcon;

  public final PlayerView videoPlayer;

  private VideoPlayerBinding(ConstraintLayout rootView, AppCompatImageView closeIcon,
      PlayerView videoPlayer) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.videoPlayer = videoPlayer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerBinding bind(View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views are missing the message names ivClose and the player
      // view is never searched for.
      id = ViewIds.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.pvVideoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException, after
      // both lookups have already succeeded.
      return new VideoPlayerBinding((ConstraintLayout) rootView, closeIcon, videoPlayer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
