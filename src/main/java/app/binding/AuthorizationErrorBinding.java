/*
 * Binds the views of the authorization-error dialog layout into one object of typed fields, so
 * callers reach its two buttons, its inner constraint layout and its two text views without doing
 * their own lookups. inflate builds the view tree from LayoutIds.dialog_authorization_error and
 * passes its root to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The card field and getRoot return the
 * same root card view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthorizationErrorBinding implements ViewBinding {
  /**
   * The card view the layout inflates to; bind also stores it as card, so both fields point to one
   * object.
   */
  private final MaterialCardView rootView;

  public final MaterialButton btnClear;

  public final MaterialButton btnRegister;

  public final MaterialCardView card;

  public final ConstraintLayout relativeLayout;

  public final MaterialTextView tvDescription;

  public final MaterialTextView tvError;

  private AuthorizationErrorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnRegister,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout relativeLayout,
      @NonNull MaterialTextView tvDescription, @NonNull MaterialTextView tvError) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnRegister = btnRegister;
    this.card = card;
    this.relativeLayout = relativeLayout;
    this.tvDescription = tvDescription;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters for the root,
    // and leaves adding it to the next step, so the caller decides whether the root joins parent.
    View root = inflater.inflate(LayoutIds.dialog_authorization_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationErrorBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.btnClear;
      MaterialButton btnClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      MaterialButton btnRegister = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only below rootView, and the
      // card is the root itself. A root of any other type throws ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = ViewIds.relativeLayout;
      ConstraintLayout relativeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.tvDecription;
      MaterialTextView tvDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ViewIds.tvError;
      MaterialTextView tvError = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new AuthorizationErrorBinding((MaterialCardView) rootView, btnClear, btnRegister, card,
          relativeLayout, tvDescription, tvError);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
