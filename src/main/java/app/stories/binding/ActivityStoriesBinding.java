package app.stories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import draggableview.DraggableView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;
import app.di2.LayoutIds;

/**
 * The binding class for the layout {@code R.layout#activity_stories}.
 */
public final class ActivityStoriesBinding implements ViewBinding {
  private final DraggableView rootView;

  public final DraggableView draggableView;

  public final ViewPager2 viewPager;

  private ActivityStoriesBinding(DraggableView rootView, DraggableView draggableView,
      ViewPager2 viewPager) {
    this.rootView = rootView;
    this.draggableView = draggableView;
    this.viewPager = viewPager;
  }

  @Override
  public DraggableView getRoot() {
    return rootView;
  }

  /**
   * Inflate the view described by the file {@code R.layout#activity_stories}
   * from the given LayoutInflater without a parent and return the resulting binding.
   */
  public static ActivityStoriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view described by the file {@code R.layout#activity_stories}
   * from the given LayoutInflater, attach it to the given parent
   * ViewGroup if attachToParent is true, and return the resulting binding.
   */
  public static ActivityStoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to the addView call below; passing true with a null parent throws there.
    View root = inflater.inflate(LayoutIds.activity_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself serves as the draggable view, so only the pager is looked up by ID.
   */
  public static ActivityStoriesBinding bind(View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      // Cast before any lookup: a root that is not a DraggableView fails with ClassCastException
      // rather than the missing-view message.
      DraggableView draggableView = (DraggableView) rootView;

      id = ViewIds.viewPagerContainer;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Root and draggableView are the same object.
      return new ActivityStoriesBinding((DraggableView) rootView, draggableView, viewPager);
    }
    // Only reachable when the pager lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
