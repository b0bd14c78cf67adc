/*
 * Binds the views of a phone-number entry screen with an agreement checkbox, whose root is a
 * ConstraintLayout. Two included layouts, a toolbar header and a loading indicator, are wrapped in
 * their own binding classes rather than stored as raw views. Callers inflate the layout themselves
 * and pass its root to bind. bind finds each child by id in a fixed order, binds the two included
 * layouts as soon as their views are found, and throws with the name of the first id that is
 * missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class PhoneAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the view found under actionBar, built by ToolbarBackTitleBinding.bind
   * during this class's bind.
   */
  @NonNull
  public final ToolbarBackTitleBinding header;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialCheckBox cbAgreement;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Nested binding for the view found under progressLoading, built by LoadingBinding.bind.
   */
  @NonNull
  public final LoadingBinding progress;

  /**
   * Found under the id named root; it is a looked-up descendant and a separate field from the
   * outer ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final MaterialTextView tvAgreement;

  @NonNull
  public final MaterialTextView tvAgreementError;

  private PhoneAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding header, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnContinue, @NonNull MaterialCheckBox cbAgreement,
      @NonNull TextInputEditText etPhone, @NonNull TextInputLayout ilPhone,
      @NonNull AppCompatImageView ivLogo, @NonNull LoadingBinding progress,
      @NonNull ConstraintLayout contentRoot, @NonNull MaterialTextView tvAgreement,
      @NonNull MaterialTextView tvAgreementError) {
    this.rootView = rootView;
    this.header = header;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.ilPhone = ilPhone;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.contentRoot = contentRoot;
    this.tvAgreement = tvAgreement;
    this.tvAgreementError = tvAgreementError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first null lookup breaks out with id still set to it, so the error names exactly that
    // view; later ids are never checked.
    missingId: {
      id = ViewIds.actionBar;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound at once, so its own child lookups run before btnCancel and the rest
      // are checked here.
      ToolbarBackTitleBinding binding_header = ToolbarBackTitleBinding.bind(header);

      id = ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.cbAgreement;
      MaterialCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = ViewIds.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.progressLoading;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Bound in place like the header, between the ivLogo and root lookups.
      LoadingBinding binding_progress = LoadingBinding.bind(progress);

      // The local is named root but fills contentRoot; the outer rootView is cast separately in
      // the return below.
      id = ViewIds.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.tvAgreement;
      MaterialTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = ViewIds.tvAgreementError;
      MaterialTextView tvAgreementError = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementError == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout; any other type throws
      // ClassCastException only after every lookup has succeeded.
      return new PhoneAgreementBinding((ConstraintLayout) rootView, binding_header, btnCancel,
          btnContinue, cbAgreement, etPhone, ilPhone, ivLogo, binding_progress, root, tvAgreement,
          tvAgreementError);
    }
    // Only reachable through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
