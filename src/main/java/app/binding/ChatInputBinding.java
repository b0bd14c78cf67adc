/*
 * Wraps an inflated chat input layout so callers get typed references to its attach and send
 * buttons, its message field and the text-input layout around it. The static bind method looks up
 * each child by id in a fixed order and constructs the binding only when all four are found. The
 * first missing child ends the lookup and is reported by its resource name. The root view also
 * serves as the container field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di2.ViewIds;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAttach;

  @NonNull
  public final AppCompatImageButton btnSend;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputLayout ilMessage;

  private ChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnAttach, @NonNull AppCompatImageButton btnSend,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText etMessage,
      @NonNull TextInputLayout ilMessage) {
    this.rootView = rootView;
    this.btnAttach = btnAttach;
    this.btnSend = btnSend;
    this.container = container;
    this.etMessage = etMessage;
    this.ilMessage = ilMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout. The cast for container runs after the two button lookups,
   * so a wrong root type throws ClassCastException there, before the message views are searched.
   */
  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.btnAttach;
      AppCompatImageButton btnAttach = ViewBindings.findChildViewById(rootView, id);
      if (btnAttach == null) {
        break missingId;
      }

      id = ViewIds.btnSend;
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // container is not looked up by id; it is the root itself, so container and getRoot() return
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = ViewIds.ilMessage;
      TextInputLayout ilMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilMessage == null) {
        break missingId;
      }

      return new ChatInputBinding((ConstraintLayout) rootView, btnAttach, btnSend, container,
          etMessage, ilMessage);
    }
    // id still holds the value assigned just before the break, so the message names the first
    // child that was not found. Example: if btnAttach exists but btnSend does not, the message
    // ends with btnSend's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
