/*
 * Binds an already inflated checkout form: email and phone inputs with their wrapping layouts, a
 * done button, a toolbar and a loading overlay. It offers only bind, so the caller supplies the
 * root view. Two fields are nested bindings built from sub-views, so bind composes them before
 * building its own instance.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CheckoutFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the sub-view found under ViewIds.actionBar, not a raw View.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilPhone;

  /**
   * Found under ViewIds.root and held separately from rootView, which is the ConstraintLayout
   * passed to bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private CheckoutFormBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull MaterialButton btnDone, @NonNull LoadingBinding loadingLayout,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ilEmail, @NonNull TextInputLayout ilPhone,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnDone = btnDone;
    this.loadingLayout = loadingLayout;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.ilEmail = ilEmail;
    this.ilPhone = ilPhone;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, so anything it throws surfaces
      // before the remaining ids are checked.
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      id = ViewIds.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The loading overlay follows the same pattern. The null check above keeps a null view from
      // reaching LoadingBinding.bind, and a missing overlay is reported by its own id.
      LoadingBinding binding_loadingLayout = LoadingBinding.bind(loadingLayout);

      id = ViewIds.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.ilEmail;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = ViewIds.root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new CheckoutFormBinding((ConstraintLayout) rootView, binding_toolbar, btnDone,
          binding_loadingLayout, etEmail, etPhone, ilEmail, ilPhone, rootLayout);
    }
    // Reached only after a break. id holds the first lookup that failed, for example
    // ViewIds.etPhone when the email field exists but the phone field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
