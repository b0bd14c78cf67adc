/*
 * Resolves the four required children of a ConstraintLayout dialog layout into public final
 * fields: a positive button, a subtitle, a title and a curtain view. bind searches for them in a
 * fixed order and returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one not found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final View vCurtain;

  /**
   * Private; instances come only from bind, which passes four non-null children.
   */
  private ConfirmDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPositive, @NonNull MaterialTextView tvSubTitle,
      @NonNull MaterialTextView tvTitle, @NonNull View vCurtain) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vCurtain = vCurtain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // For example, if btnPositive and tvSubTitle are found but tvTitle is missing, id still holds
    // ViewIds.tvTitle at the break and vCurtain is never looked up.
    missingId: {
      id = ViewIds.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.tvSubTitle;
      MaterialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.vCurtain;
      View vCurtain = ViewBindings.findChildViewById(rootView, id);
      if (vCurtain == null) {
        break missingId;
      }

      // Because of this cast, a layout whose root is not a ConstraintLayout fails with
      // ClassCastException even when all four children exist.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, btnPositive, tvSubTitle, tvTitle,
          vCurtain);
    }
    // getResourceName maps the saved id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
