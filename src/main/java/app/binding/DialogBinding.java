/*
 * Wraps the dialog layout inflated from LayoutIds.popup_scan_and_go, with typed references to its
 * title and message text views and its two buttons. inflate builds the view tree and hands it to
 * bind. bind looks up each required child by ID and throws if any is absent, so a DialogBinding
 * built by bind never holds a null view. Callers read the public final fields and reach the tree
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout root;

  /**
   * Set from the same cast root view as root, so layout and getRoot() refer to one object.
   */
  public final ConstraintLayout layout;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final MaterialTextView tvMessage;

  public final MaterialTextView tvTitle;

  private DialogBinding(ConstraintLayout root, ConstraintLayout layout,
      MaterialButton negativeButton, MaterialButton positiveButton,
      MaterialTextView tvMessage, MaterialTextView tvTitle) {
    this.root = root;
    this.layout = layout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false still lets the parent supply layout params. The view is attached on the
    // next line only when requested, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.popup_scan_and_go, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, so the exception names the first missing view in check order.
    missingId: {
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.negativeButton;
      MaterialButton negativeButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = ViewIds.positiveButton;
      MaterialButton positiveButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView tvMessage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, layout, negativeButton, positiveButton,
          tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
