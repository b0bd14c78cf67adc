/*
 * Gives typed access to a view tree that holds a negative button, a positive button and a message
 * text. The static bind looks up each child by id and stops at the first one it cannot find,
 * reporting that id. When all three are found, it casts the given root to a LinearLayout and
 * stores it with the children. The class offers only bind, so the caller passes in a view that was
 * already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView tvMessage;

  private DialogButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int viewId;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    // At that point viewId still holds the id whose lookup returned null.
    missingId: {
      viewId = ViewIds.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, viewId);
      if (btnNegative == null) {
        break missingId;
      }

      viewId = ViewIds.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, viewId);
      if (btnPositive == null) {
        break missingId;
      }

      viewId = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, viewId);
      if (tvMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all three children
      // were found.
      return new DialogButtonsBinding((LinearLayout) rootView, btnNegative, btnPositive,
          tvMessage);
    }
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
