/*
 * Holds typed references to a guideline and an options icon inside a ConstraintLayout root. bind
 * looks up each required child by id in a fixed order, then either returns a fully filled binding
 * or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline actionBarStartGuideline;

  @NonNull
  public final AppCompatImageView optionsIcon;

  private ActionBarOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline actionBarStartGuideline, @NonNull AppCompatImageView optionsIcon) {
    this.rootView = rootView;
    this.actionBarStartGuideline = actionBarStartGuideline;
    this.optionsIcon = optionsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is reassigned
    // before each lookup, so after a break it still holds the id that came back null.
    missingId: {
      id = ViewIds.glActionBarStart;
      Guideline actionBarStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (actionBarStartGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivOptions;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other View type throws
      // ClassCastException here, even when both children were found.
      return new ActionBarOptionsBinding((ConstraintLayout) rootView, actionBarStartGuideline,
          optionsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
