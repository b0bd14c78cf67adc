/*
 * Binds the delete-account verification screen: a ConstraintLayout with a toolbar and a loading
 * overlay, each wrapped in its own nested binding, plus phone and SMS inputs with their layouts, a
 * delete button and three text views. bind finds the ten children one after another, stopping at
 * the first absent one and throwing with its resource name. When all are found it passes them to
 * the private constructor, which only stores them. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class DeleteAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a binding over the toolbar child, so its own children are reached through it.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final MaterialButton deleteAccountButton;

  /**
   * Also a nested binding, over the loading child found by id.
   */
  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final TextInputEditText phoneEdit;

  @NonNull
  public final TextInputEditText smsCodeEdit;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout smsCodeLayout;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView smsRepeatHint;

  @NonNull
  public final MaterialTextView smsRepeatRequest;

  private DeleteAccountVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull MaterialButton deleteAccountButton,
      @NonNull LoadingBinding loadingLayout, @NonNull TextInputEditText phoneEdit,
      @NonNull TextInputEditText smsCodeEdit, @NonNull TextInputLayout phoneLayout,
      @NonNull TextInputLayout smsCodeLayout, @NonNull MaterialTextView hintText,
      @NonNull MaterialTextView smsRepeatHint, @NonNull MaterialTextView smsRepeatRequest) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.deleteAccountButton = deleteAccountButton;
    this.loadingLayout = loadingLayout;
    this.phoneEdit = phoneEdit;
    this.smsCodeEdit = smsCodeEdit;
    this.phoneLayout = phoneLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.hintText = hintText;
    this.smsRepeatHint = smsRepeatHint;
    this.smsRepeatRequest = smsRepeatRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountVerificationBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before every search, so a break from any of the ten lookups carries the
    // failing id out to the message below.
    missingId: {
      id = ViewIds.actionBar;
      // Nested layouts are searched as plain View with no cast, since the typed access comes from
      // binding them.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The toolbar is bound right after it is found, before the delete button is searched, so
      // whatever that bind does on a bad toolbar happens before the remaining lookups run.
      ToolbarBackTitleBinding binding_actionBar = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.btnDeleteAccount;
      MaterialButton deleteAccountButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Same order for the loading overlay: it is bound before the phone field is searched.
      LoadingBinding binding_loadingLayout = LoadingBinding.bind(loadingLayout);

      id = ViewIds.etPhone;
      TextInputEditText phoneEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = ViewIds.etSms;
      TextInputEditText smsCodeEdit = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      // Each input layout is searched separately from its edit text; a missing layout is reported
      // even when the edit text inside it was found.
      id = ViewIds.ilPhone;
      TextInputLayout phoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.ilSmsCode;
      TextInputLayout smsCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.tvSmsRepeatHint;
      MaterialTextView smsRepeatHint = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsRepeatHint == null) {
        break missingId;
      }

      id = ViewIds.tvSmsRepeatRequest;
      MaterialTextView smsRepeatRequest = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (smsRepeatRequest == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; several share a type, such as two
      // TextInputEditText and three MaterialTextView, so swapping two would still compile but wire
      // the wrong views.
      return new DeleteAccountVerificationBinding((ConstraintLayout) rootView,
          binding_actionBar, deleteAccountButton, binding_loadingLayout, phoneEdit, smsCodeEdit,
          phoneLayout, smsCodeLayout, hintText, smsRepeatHint, smsRepeatRequest);
    }
    // Reached only by a break, so id here is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
