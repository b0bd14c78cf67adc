/*
 * Wraps an error-state layout with a LinearLayout root that holds a retry button and a message
 * text view; bind finds both children by id inside the root it is given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorStateBinding implements ViewBinding {
  private final LinearLayout root;

  public final MaterialButton button;

  public final MaterialTextView message;

  private ErrorStateBinding(LinearLayout root, MaterialButton button,
      MaterialTextView message) {
    this.root = root;
    this.button = button;
    this.message = message;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up the button first, then the message, and the first lookup that returns null decides
   * which id is reported. Example: if the button is present but the message is absent, id holds
   * tvErrorMessage when the block is left, so the exception names that resource.
   */
  public static ErrorStateBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.btnTryAgain;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tvErrorMessage;
      MaterialTextView message = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ErrorStateBinding((LinearLayout) rootView, button, message);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
