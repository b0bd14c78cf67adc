/*
 * Binds a two-button quiz dialog layout with a title, a message and negative and positive buttons,
 * and can also inflate that layout. inflate creates the view tree from LayoutIds.dialog_quiz,
 * optionally attaches it to the parent, then delegates to bind. bind finds four children by id and
 * throws, naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuizDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  /**
   * Refers to the same object as rootView, because bind casts the root view itself into this field
   * instead of looking it up.
   */
  public final ConstraintLayout container;

  public final MaterialTextView messageView;

  public final MaterialTextView titleView;

  private QuizDialogBinding(ConstraintLayout rootView, MaterialButton negativeButton,
      MaterialButton positiveButton, ConstraintLayout container, MaterialTextView messageView,
      MaterialTextView titleView) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.container = container;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the other lookups, the container step sets no id, so a root of the wrong class fails
   * with ClassCastException there rather than with the missing-view message.
   */
  public static QuizDialogBinding bind(final View view) {
    int id;
    missingId: {
      id = ViewIds.btnNegative;
      final MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (negativeButton != null) {
        id = ViewIds.btnPositive;
        final MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (positiveButton != null) {
          // Needs no null check because it is the root itself; it sits between the button and text
          // lookups.
          final ConstraintLayout container = (ConstraintLayout) view;
          id = ViewIds.tvMessage;
          final MaterialTextView messageView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
          if (messageView != null) {
            id = ViewIds.tvTitle;
            final MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
              return new QuizDialogBinding((ConstraintLayout) view, negativeButton, positiveButton, container, messageView, titleView);
            }
          }
        }
      }
      break missingId;
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  /**
   * Passing parent to the inflater with attach set to false lets it build layout params for that
   * parent without adding the view. The view is added afterwards only when attachToParent is true,
   * so parent must be non-null in that case.
   */
  public static QuizDialogBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View _view = inflater.inflate(LayoutIds.dialog_quiz, parent, false);
    if (attachToParent) {
      parent.addView(_view);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // view is already in parent.
    return bind(_view);
  }
}
