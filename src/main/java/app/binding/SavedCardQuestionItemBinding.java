/*
 * Binds a saved-cards question row: question and answer texts, an expand icon and a divider inside
 * a ConstraintLayout. inflate creates the row from its layout. bind resolves the four children by
 * id in the order they are declared and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedCardQuestionItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Typed as plain View because the divider lookup is not cast to a subclass, so a view of any
   * type with that id is accepted.
   */
  public final View divider;

  public final AppCompatImageView expandIcon;

  public final MaterialTextView answer;

  public final MaterialTextView question;

  private SavedCardQuestionItemBinding(ConstraintLayout root, View divider,
      AppCompatImageView expandIcon, MaterialTextView answer,
      MaterialTextView question) {
    this.root = root;
    this.divider = divider;
    this.expandIcon = expandIcon;
    this.answer = answer;
    this.question = question;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SavedCardQuestionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens separately so that bind always
    // receives the row's own root view rather than the parent.
    View root = inflater.inflate(LayoutIds.item_saved_cards_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SavedCardQuestionItemBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.dividerSavedCardQuestion;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.ivExpand;
      // Unlike the divider, these lookups cast. A view of the wrong class under ivExpand, tvAnswer
      // or tvQuestion throws ClassCastException instead of the missing-view exception.
      AppCompatImageView expandIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = ViewIds.tvAnswer;
      MaterialTextView answer = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = ViewIds.tvQuestion;
      MaterialTextView question = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new SavedCardQuestionItemBinding((ConstraintLayout) rootView, divider, expandIcon,
          answer, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
