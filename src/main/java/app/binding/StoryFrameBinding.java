/*
 * Binds the LayoutIds.view_spar_story_frame layout. inflate inflates it and passes the root to
 * bind. bind looks up an action button, two image views, a progress bar and an ExoPlayer
 * StyledPlayerView, and stores them through the private constructor. A missing view stops binding
 * with a NullPointerException naming its id, so any returned instance has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class StoryFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final ProgressBar progress;

  /**
   * Found under the videoPlayerContainer id; this binding only holds the view and does not create
   * or attach a player.
   */
  @NonNull
  public final StyledPlayerView videoPlayerContainer;

  private StoryFrameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView image, @NonNull ImageView placeHolder, @NonNull ProgressBar progress,
      @NonNull StyledPlayerView videoPlayerContainer) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.placeHolder = placeHolder;
    this.progress = progress;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is done by hand below, so that inflate
    // binds the frame root and not parent.
    View root = inflater.inflate(LayoutIds.view_spar_story_frame, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. For example, if place_holder is absent, id is left at
    // ViewIds.place_holder, and progress and videoPlayerContainer are never looked up.
    missingId: {
      id = ViewIds.btnAction;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.videoPlayerContainer;
      StyledPlayerView videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new StoryFrameBinding((ConstraintLayout) rootView, button, image, placeHolder, progress,
          videoPlayerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
