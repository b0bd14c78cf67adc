/*
 * Binds an already built login screen view; unlike the item bindings there is no inflate, so
 * callers pass a view from elsewhere to bind. bind resolves fourteen child views in a fixed order,
 * wraps the progressLoading child in its own LoadingBinding, casts the root to ConstraintLayout
 * and stores everything in final fields. The first child that cannot be found ends the lookup and
 * is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatImageView logoView;

  /**
   * Holds a nested binding rather than a view, so the loading part is reached through its own
   * binding object and not as a plain View.
   */
  @NonNull
  public final LoadingBinding progressLoading;

  /**
   * Looked up as a child under ViewIds.root, unlike rootView, which is the view passed to bind
   * itself.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialTextView forgotPasswordView;

  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton loginButton, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputEditText phoneInput, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull AppCompatImageView logoView,
      @NonNull LoadingBinding progressLoading, @NonNull ConstraintLayout contentView,
      @NonNull MaterialTextView forgotPasswordView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.logoView = logoView;
    this.progressLoading = progressLoading;
    this.contentView = contentView;
    this.forgotPasswordView = forgotPasswordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId:
    {
      // Check order decides which id is reported: with both etPhone and ilPhone missing, the
      // exception names etPhone, because it is looked up before ilPhone.
      id = ViewIds.btnCancel;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnLogin;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = ViewIds.etPassword;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      // Guidelines are looked up and required like the other views, so a layout without any one of
      // the four fails bind.
      id = ViewIds.guidelineBottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.ilPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      AppCompatImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = ViewIds.progressLoading;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from LoadingBinding.bind on the next line.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // This nested bind runs before root and tvForgotPassword are checked, so any failure it
      // raises comes before those two ids are looked at.
      LoadingBinding progressLoading = LoadingBinding.bind(progressView);

      id = ViewIds.root;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = ViewIds.tvForgotPassword;
      MaterialTextView forgotPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordView == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup and the nested bind succeed, so a
      // root of the wrong type surfaces as ClassCastException only at this point.
      return new LoginBinding((ConstraintLayout) rootView, cancelButton, loginButton, passwordInput,
          phoneInput, bottomGuideline, endGuideline, startGuideline, topGuideline, passwordLayout,
          phoneLayout, logoView, progressLoading, contentView, forgotPasswordView);
    }
    // The label and this local both use the name missingId without clashing, since Java keeps
    // statement labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
