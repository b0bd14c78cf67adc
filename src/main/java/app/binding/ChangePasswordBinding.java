/*
 * Holds typed references to the views of a password-change screen with a ConstraintLayout root:
 * the toolbar, the done button, the header, two guidelines, the loading overlay and three text
 * inputs with their layouts. The only way to get an instance is the static bind, which resolves
 * each child by id in a fixed order. Each of the two included sub-layouts is wrapped in its own
 * binding as soon as it is found, and everything is then handed to the private constructor. All
 * fields are final and set once, so a binding only reflects the view tree it was bound against.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText repeatPasswordInput;

  @NonNull
  public final TextInputEditText smsCodeInput;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputLayout repeatPasswordLayout;

  @NonNull
  public final TextInputLayout smsCodeLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null; headerText comes last here although its field is declared near the top.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull MaterialButton doneButton, @NonNull LoadingBinding loadingBinding,
      @NonNull TextInputEditText newPasswordInput, @NonNull TextInputEditText repeatPasswordInput,
      @NonNull TextInputEditText smsCodeInput, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextInputLayout repeatPasswordLayout, @NonNull TextInputLayout smsCodeLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.doneButton = doneButton;
    this.loadingBinding = loadingBinding;
    this.newPasswordInput = newPasswordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.smsCodeInput = smsCodeInput;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.newPasswordLayout = newPasswordLayout;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.smsCodeLayout = smsCodeLayout;
    this.rootLayout = rootLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from actionBar to tvHeader, and the first null ends the block; if both etSms and
   * tvHeader are absent, id still holds ViewIds.etSms at the break, so only that resource is
   * named.
   */
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after the include was found, and can throw its own missing-view exception if the
      // included layout lacks one of its required children.
      ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnDone;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);

      id = ViewIds.etNewPassword;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = ViewIds.etRepeatNewPassword;
      TextInputEditText repeatPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInput == null) {
        break missingId;
      }

      id = ViewIds.etSms;
      TextInputEditText smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.ilNewPassword;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.ilRepeatPassword;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.ilSmsCode;
      TextInputLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root of another type fails with
      // ClassCastException only once all children were found.
      return new ChangePasswordBinding((ConstraintLayout) rootView, toolbar, doneButton,
          loadingBinding, newPasswordInput, repeatPasswordInput, smsCodeInput, guidelineEnd,
          guidelineStart, newPasswordLayout, repeatPasswordLayout, smsCodeLayout, root, headerText);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
