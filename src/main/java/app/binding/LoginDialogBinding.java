/*
 * Binds an already inflated login dialog: login and register buttons, a close icon, a title and a
 * nested loading-overlay binding. bind resolves the five children in order, wrapping the loading
 * view through LoadingBinding. It either returns a full binding or throws, naming the first view
 * it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * Built from the view with id ViewIds.clLoading, the same id CheckoutFormBinding uses for its
   * loading overlay.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialTextView title;

  private LoginDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnLogin,
      @NonNull MaterialButton btnRegister, @NonNull LoadingBinding loading,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.loading = loading;
    this.closeIcon = closeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // This runs before the close icon and title are searched, so a failure inside the nested
      // binding hides whether those views are present.
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = ViewIds.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups succeed. A root of
      // another type fails with ClassCastException rather than with the missing-view message.
      return new LoginDialogBinding((ConstraintLayout) rootView, btnLogin, btnRegister,
          binding_loading, closeIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
