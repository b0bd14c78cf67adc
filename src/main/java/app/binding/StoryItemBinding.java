/*
 * Binds a row laid out between two guidelines, with a title, a description, a "new" label and an
 * arrow icon, all inside a ConstraintLayout. inflate uses the view_method_obtain layout. bind
 * resolves six children by id in a fixed order and fails on the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Guidelines are required like any other child. A layout without endGuideline fails to bind even
   * though a guideline draws nothing.
   */
  public final Guideline endGuideline;

  public final AppCompatImageView arrow;

  public final Guideline startGuideline;

  public final MaterialTextView description;

  public final MaterialTextView newLabel;

  public final MaterialTextView titleView;

  private StoryItemBinding(ConstraintLayout root, Guideline endGuideline,
      AppCompatImageView arrow, Guideline startGuideline,
      MaterialTextView description, MaterialTextView newLabel,
      MaterialTextView titleView) {
    this.root = root;
    this.endGuideline = endGuideline;
    this.arrow = arrow;
    this.startGuideline = startGuideline;
    this.description = description;
    this.newLabel = newLabel;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static StoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind expects this layout's ids, so the layout resource and the lookups below must change
    // together.
    View root = inflater.inflate(LayoutIds.view_method_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryItemBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.ivArrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ViewIds.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.tvDescription;
      MaterialTextView description = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ViewIds.tvNew;
      MaterialTextView newLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      // This is the same tvTitle id that ProgressTitleBinding looks up. Lookups are limited to the
      // children of rootView, so each binding finds its own instance.
      id = ViewIds.tvTitle;
      MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The constructor's argument order must match this call. endGuideline and startGuideline
      // share a type, so swapping them would still compile and would bind the wrong guideline.
      return new StoryItemBinding((ConstraintLayout) rootView, endGuideline, arrow, startGuideline,
          description, newLabel, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
