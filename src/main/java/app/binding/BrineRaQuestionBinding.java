/*
 * Holds references to a question item built on a ConstraintLayout: an expand icon, an answer text
 * and a question text. inflate creates the item without attaching it, adds it to the parent when
 * asked, and then calls bind. bind looks up the three children in the order icon, answer,
 * question, stops at the first one missing and throws with that child's resource name. The holder
 * is built only after all three lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BrineRaQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView expandIcon;

  @NonNull
  public final MaterialTextView answer;

  @NonNull
  public final MaterialTextView question;

  private BrineRaQuestionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView expandIcon, @NonNull MaterialTextView answer,
      @NonNull MaterialTextView question) {
    this.root = root;
    this.expandIcon = expandIcon;
    this.answer = answer;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BrineRaQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent,
    // while the new item, not the parent, is what comes back.
    View root = inflater.inflate(LayoutIds.item_special_banner_question, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaQuestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.ivExpand;
      AppCompatImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = ViewIds.tvAnswer;
      MaterialTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = ViewIds.tvQuestion;
      MaterialTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // Casting requires the item root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new BrineRaQuestionBinding((ConstraintLayout) rootView, expandIcon, answer,
          question);
    }
    // getResourceName returns the package-qualified name of the id, and throws
    // Resources.NotFoundException itself if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
