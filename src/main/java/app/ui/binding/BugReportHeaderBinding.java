/*
 * Wraps the bug report header item layout: a ConstraintLayout with two text views, one of them an
 * attach-all button. inflate builds the view under the given parent, attaches it only on request,
 * and passes it to bind. bind resolves both children by id, or throws naming the first one that is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BugReportHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView attachAllButton;

  @NonNull
  public final MaterialTextView textView;

  private BugReportHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView attachAllButton, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.attachAllButton = attachAllButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BugReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the item the parent's layout params without adding
    // it; addView runs only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.beagle_item_bug_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BugReportHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: when both children are missing, the message
      // names beagle_attach_all_button.
      MaterialTextView attachAllButton = ViewBindings.findChildViewById(rootView, ViewIds.beagle_attach_all_button);
      if (attachAllButton == null) {
        id = ViewIds.beagle_attach_all_button;
        break missingId;
      }
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, ViewIds.beagle_text_view);
      if (textView == null) {
        id = ViewIds.beagle_text_view;
        break missingId;
      }
      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new BugReportHeaderBinding((ConstraintLayout) rootView, attachAllButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
