package app.stories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.redmadrobot.stories.stories.views.StoryFrameViewImpl;
import com.redmadrobot.stories.stories.views.progress.StoriesProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;
import app.di2.LayoutIds;

/**
 * The binding class for the layout {@code R.layout#fragment_story}.
 */
public final class FragmentStoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeImage;

  public final StoriesProgressView progressView;

  public final StoryFrameViewImpl storyFrameView;

  private FragmentStoryBinding(ConstraintLayout rootView, ImageView closeImage,
      StoriesProgressView progressView, StoryFrameViewImpl storyFrameView) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.progressView = progressView;
    this.storyFrameView = storyFrameView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view described by the file {@code R.layout#fragment_story}
   * from the given LayoutInflater, attach it to the given parent
   * ViewGroup if attachToParent is true, and return the resulting binding.
   */
  public static FragmentStoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Only this three-argument inflate exists; a caller must supply parent and flag, and true with
    // a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.fragment_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the close image, progress view and frame view in that order; the first absent one is
   * reported.
   */
  public static FragmentStoryBinding bind(View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = ViewIds.imgClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = ViewIds.progressView;
      StoriesProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = ViewIds.storyFrameView;
      StoryFrameViewImpl storyFrameView = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentStoryBinding((ConstraintLayout) rootView, closeImage, progressView,
          storyFrameView);
    }
    // Reached only after a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
