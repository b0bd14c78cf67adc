/*
 * Binds the delete-account confirmation card: a message text and cancel and delete buttons inside
 * a MaterialCardView root. inflate creates the card without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind looks up the three children and throws if any is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DeleteAccountConfirmBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView messageText;

  private DeleteAccountConfirmBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialCardView card, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.card = card;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnDelete;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // card is not looked up by id: it is the root itself cast to MaterialCardView, so card and
      // getRoot() return the same object. A root of another type fails here with
      // ClassCastException before tvMessage is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.tvMessage;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DeleteAccountConfirmBinding((MaterialCardView) rootView, cancelButton, deleteButton,
          card, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the
    // card's root attributes without adding the card. addView below does the attaching only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
