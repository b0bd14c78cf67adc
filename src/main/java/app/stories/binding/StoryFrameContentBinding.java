package app.stories.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;
import app.di2.LayoutIds;

/**
 * The binding class for the layout {@code R.layout#view_story_frame_content}.
 */
public final class StoryFrameContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final TextView textDescription;

  public final TextView textSubtitle;

  public final TextView textTitle;

  private StoryFrameContentBinding(LinearLayout rootView, Button actionButton,
      TextView textDescription, TextView textSubtitle, TextView textTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.textDescription = textDescription;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_story_frame_content}
   * from the given LayoutInflater without a parent and return the resulting binding.
   */
  public static StoryFrameContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the view described by the file {@code R.layout#view_story_frame_content}
   * from the given LayoutInflater, attach it to the given parent
   * ViewGroup if attachToParent is true, and return the resulting binding.
   */
  public static StoryFrameContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root can be added explicitly below; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.view_story_frame_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in the order button, description, subtitle, title; the first one absent
   * decides the reported ID.
   */
  public static StoryFrameContentBinding bind(View rootView) {
    // A missing view breaks out of the block with id set to that view's ID.
    int id;
    missingId: {
      id = ViewIds.btnAction;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = ViewIds.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = ViewIds.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new StoryFrameContentBinding((LinearLayout) rootView, actionButton, textDescription,
          textSubtitle, textTitle);
    }
    // Only reached after a break, so id holds the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException, not a checked exception, so callers see the missing ID in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
