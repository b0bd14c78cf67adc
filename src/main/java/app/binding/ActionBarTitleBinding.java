/*
 * Binds a ConstraintLayout that holds a guideline, a close icon and two text views, giving typed
 * access to each. bind looks the four children up by ID in a fixed order and passes them, with the
 * cast root, to the private constructor; the first child not found ends the search with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarTitleBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionBarEndGuide;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView titleDescriptionText;

  private ActionBarTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionBarEndGuide, @NonNull AppCompatImageView closeIcon,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView titleDescriptionText) {
    this.rootView = rootView;
    this.actionBarEndGuide = actionBarEndGuide;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
    this.titleDescriptionText = titleDescriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarTitleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    // Each null result breaks out of this labeled block, skipping the return and falling through
    // to the throw.
    missingId: {
      id = ViewIds.glActionBarEnd;
      Guideline glActionBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (glActionBarEnd == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitleDescription;
      MaterialTextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActionBarTitleBinding((ConstraintLayout) rootView, glActionBarEnd, ivClose, tvTitle, tvTitleDescription);
    }
    // Example: if only ivClose is absent, id equals ViewIds.ivClose here and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
