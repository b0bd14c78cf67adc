/*
 * Inflates and binds a dialog layout rooted in a MaterialCardView with an OK button, an inner
 * ConstraintLayout and two texts. inflate passes the new view to bind, which finds each child by
 * id in a fixed order. bind returns a binding or throws with the first missing id's resource name.
 * The card field is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRegistrationFormSentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView messageSentText;

  @NonNull
  public final MaterialTextView text;

  private DialogRegistrationFormSentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout layout,
      @NonNull MaterialCardView card, @NonNull MaterialTextView messageSentText,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.card = card;
    this.messageSentText = messageSentText;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegistrationFormSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. It is added to the parent
    // afterwards, and only on request.
    View root = inflater.inflate(LayoutIds.dialog_registration_form_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegistrationFormSentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id first, so breaking out leaves id set to the absent view and skips the
    // return.
    missingId: {
      id = ViewIds.btnOk;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.cl;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No lookup is needed here because the card is the root. It is cast once for this field and
      // again for rootView, so both fields reference the same object, and a non-card root fails
      // with ClassCastException before the text views are checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.tvMessageSent;
      MaterialTextView messageSentText = ViewBindings.findChildViewById(rootView, id);
      if (messageSentText == null) {
        break missingId;
      }

      id = ViewIds.tvText;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new DialogRegistrationFormSentBinding((MaterialCardView) rootView, button, layout,
          card, messageSentText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
