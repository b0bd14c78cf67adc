/*
 * Inflates or wraps a story frame view and resolves its seven named children by ID into final
 * fields. Both inflate overloads inflate without attaching and then call bind; the one-argument
 * form passes a null parent and false. The layoutFailed child is itself bound through
 * LayoutFailedBinding. If its refresh image or failure texts are missing, this bind throws too.
 * Any missing view ends binding with a NullPointerException that names that view's resource.
 */
package app.stories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.redmadrobot.stories.stories.views.StoryFrameContentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;
import app.di2.LayoutIds;

/**
 * The binding class for the layout {@code R.layout#view_story_frame}.
 */
public final class StoryFrameBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final StoryFrameContentView frameContent;

  public final ImageView image;

  public final LayoutFailedBinding layoutFailed;

  public final ImageView placeHolder;

  public final ProgressBar progressBar;

  public final StyledPlayerView videoPlayer;

  public final View viewGradient;

  private StoryFrameBinding(FrameLayout rootView, StoryFrameContentView frameContent,
      ImageView image, LayoutFailedBinding layoutFailed, ImageView placeHolder,
      ProgressBar progressBar, StyledPlayerView videoPlayer, View viewGradient) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.image = image;
    this.layoutFailed = layoutFailed;
    this.placeHolder = placeHolder;
    this.progressBar = progressBar;
    this.videoPlayer = videoPlayer;
    this.viewGradient = viewGradient;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_story_frame}
   * from the given LayoutInflater without a parent and return the resulting binding.
   */
  public static StoryFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_story_frame}
   * from the given LayoutInflater, attach it to the given parent
   * ViewGroup if attachToParent is true, and return the resulting binding.
   */
  public static StoryFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflate call always passes false for attaching, and the root is added afterwards only
    // when requested. This way bind receives the layout's own root rather than the parent. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(LayoutIds.view_story_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryFrameBinding bind(View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    // Each lookup sets id first, so whichever check breaks out leaves id naming the absent view.
    // Lookups stop at the first missing one, in the order frameContent, image, layoutFailed,
    // place_holder, progressBar, videoPlayerContainer, viewGradient.
    missingId: {
      id = ViewIds.frameContent;
      StoryFrameContentView frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.layoutFailed;
      View layoutFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFailed == null) {
        break missingId;
      }
      // The nested layout is bound before the later lookups. An incomplete failure layout
      // therefore throws from LayoutFailedBinding.bind with its own child's ID, even when views
      // checked later here are also absent.
      LayoutFailedBinding binding_layoutFailed = LayoutFailedBinding.bind(layoutFailed);

      id = ViewIds.place_holder;
      ImageView placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The player is looked up under the videoPlayerContainer ID but stored in the videoPlayer
      // field.
      id = ViewIds.videoPlayerContainer;
      StyledPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = ViewIds.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only after every child resolves, so a root of another type
      // fails with ClassCastException at this point.
      return new StoryFrameBinding((FrameLayout) rootView, frameContent, image,
          binding_layoutFailed, placeHolder, progressBar, videoPlayer, viewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
