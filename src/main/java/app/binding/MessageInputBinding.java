/*
 * Binds a ConstraintLayout holding a send button, a text input with its TextInputLayout, and a
 * progress bar. bind takes an already inflated root, resolves the four children in order, and
 * either returns every reference or throws naming the first missing id. rootLayout is the root
 * itself rather than a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnSend;

  /**
   * Same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputLayout ilMessage;

  @NonNull
  public final ProgressBar pbProcessing;

  private MessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnSend, @NonNull ConstraintLayout rootLayout,
      @NonNull TextInputEditText etMessage, @NonNull TextInputLayout ilMessage,
      @NonNull ProgressBar pbProcessing) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rootLayout = rootLayout;
    this.etMessage = etMessage;
    this.ilMessage = ilMessage;
    this.pbProcessing = pbProcessing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block holding the id of the first missing view.
    missingId: {
      id = ViewIds.btnSend;
      AppCompatImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The cast happens between lookups. If the root is not a ConstraintLayout,
      // ClassCastException is thrown here before etMessage is checked, and no missing-view message
      // is produced for the later ids.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ViewIds.etMessage;
      TextInputEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // etMessage and ilMessage are looked up separately by id, and nothing here checks that the
      // edit text sits inside the layout.
      id = ViewIds.ilMessage;
      TextInputLayout ilMessage = ViewBindings.findChildViewById(rootView, id);
      if (ilMessage == null) {
        break missingId;
      }

      id = ViewIds.pbProcessing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      return new MessageInputBinding((ConstraintLayout) rootView, btnSend, rootLayout, etMessage,
          ilMessage, pbProcessing);
    }
    // Example: with btnSend present and pbProcessing absent, id ends as ViewIds.pbProcessing when
    // the block is left, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
