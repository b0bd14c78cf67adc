/*
 * Wraps an inflated action-bar layout whose root must be a ConstraintLayout, holding typed
 * references to its end guideline, back icon and title. The static bind finds each child by id in
 * a fixed order and returns the holder once all three exist. Otherwise it throws, naming the
 * missing id, and getRoot returns the root so callers can attach or show it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionBarEndGuide;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialTextView title;

  private ActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionBarEndGuide, @NonNull AppCompatImageView backIcon,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actionBarEndGuide = actionBarEndGuide;
    this.backIcon = backIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the view just
    // searched for, so the message below names it; because lookups run guideline, icon, title, a
    // layout lacking both icon and title reports only the icon.
    missingId: {
      id = ViewIds.glActionBarEnd;
      Guideline actionBarEndGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (actionBarEndGuide == null) {
        break missingId;
      }

      id = ViewIds.ivBack;
      AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child was already found.
      return new ActionBarBinding((ConstraintLayout) rootView, actionBarEndGuide, backIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
