/*
 * Holds typed references to every view of a screen with email, name and gender inputs and their
 * wrapping layouts, three labeled text fields, save, cancel and verify actions, layout guides, and
 * two nested layouts for an action bar and a loading overlay. Only bind is offered, so the caller
 * must already own the inflated root and pass it in. bind looks up each ID in a fixed order and
 * wraps the two nested layouts in their own binding classes. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.LabeledTextView;

public final class EmailVerifyBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout only after every lookup in bind has passed, so a root of
   * another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * This is the wrapper binding for the included action bar layout, not a raw view; its inner
   * children are reached through its own fields.
   */
  public final ActionBarBinding actionBar;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers. bind requires each of them like any
   * visible child, so removing one from the layout makes bind fail.
   */
  public final Barrier barrierEmailContent;

  public final MaterialButton btnCancel;

  public final MaterialButton btnSave;

  /**
   * Declared as a text view, not a button: the cast in bind needs a MaterialTextView, or a
   * subclass of it, under the ID btnVerifyEmail.
   */
  public final MaterialTextView btnVerifyEmail;

  /**
   * This is the wrapper binding for the loading layout, found under the ID clLoading rather than
   * an ID matching this field's name.
   */
  public final EmptyLayoutBinding loading;

  public final TextInputEditText etEmail;

  public final TextInputEditText etFirstName;

  public final TextInputEditText etGender;

  public final TextInputEditText etLastName;

  public final Group groupVerifyEmail;

  public final Guideline guidelineBottom;

  public final Guideline guidelineEnd;

  public final Guideline guidelineStart;

  public final Guideline guidelineTop;

  public final TextInputLayout ilEmail;

  public final TextInputLayout ilFirstName;

  public final TextInputLayout ilGender;

  public final TextInputLayout ilLastName;

  public final LabeledTextView ltvBirthDate;

  public final LabeledTextView ltvCardNumber;

  public final LabeledTextView ltvPhone;

  public final MaterialTextView tvEmailVerifyError;

  /**
   * The constructor is private, so instances come only from bind, which reaches it only after
   * every lookup has returned non-null.
   */
  private EmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull Barrier barrierEmailContent,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull MaterialTextView btnVerifyEmail, @NonNull EmptyLayoutBinding loading,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etFirstName,
      @NonNull TextInputEditText etGender, @NonNull TextInputEditText etLastName,
      @NonNull Group groupVerifyEmail, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout ilEmail,
      @NonNull TextInputLayout ilFirstName, @NonNull TextInputLayout ilGender,
      @NonNull TextInputLayout ilLastName, @NonNull LabeledTextView ltvBirthDate,
      @NonNull LabeledTextView ltvCardNumber, @NonNull LabeledTextView ltvPhone,
      @NonNull MaterialTextView tvEmailVerifyError) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.barrierEmailContent = barrierEmailContent;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnVerifyEmail = btnVerifyEmail;
    this.loading = loading;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etGender = etGender;
    this.etLastName = etLastName;
    this.groupVerifyEmail = groupVerifyEmail;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ilEmail = ilEmail;
    this.ilFirstName = ilFirstName;
    this.ilGender = ilGender;
    this.ilLastName = ilLastName;
    this.ltvBirthDate = ltvBirthDate;
    this.ltvCardNumber = ltvCardNumber;
    this.ltvPhone = ltvPhone;
    this.tvEmailVerifyError = tvEmailVerifyError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // Looked up as a plain View because it is an included layout; its inner views are handled by
      // ActionBarBinding.bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // ActionBarBinding.bind runs before any later lookup here, so a failure inside it comes
      // first, even when later IDs of this layout are also missing.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.barrierEmailContent;
      Barrier barrierEmailContent = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEmailContent == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSave;
      MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.btnVerifyEmail;
      MaterialTextView btnVerifyEmail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyEmail == null) {
        break missingId;
      }

      // The ID is clLoading while the field is named loading. id is set first, so a missing
      // overlay is reported as clLoading.
      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // As with the action bar, the overlay root goes to its own binding class, and that object
      // becomes the loading field.
      EmptyLayoutBinding binding_loading = EmptyLayoutBinding.bind(loading);

      id = ViewIds.etEmail;
      TextInputEditText etEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = ViewIds.etFirstName;
      TextInputEditText etFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = ViewIds.etGender;
      TextInputEditText etGender = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGender == null) {
        break missingId;
      }

      id = ViewIds.etLastName;
      TextInputEditText etLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = ViewIds.groupVerifyEmail;
      Group groupVerifyEmail = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupVerifyEmail == null) {
        break missingId;
      }

      id = ViewIds.guidelineBottom;
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = ViewIds.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = ViewIds.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = ViewIds.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.ilEmail;
      TextInputLayout ilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
        break missingId;
      }

      id = ViewIds.ilFirstName;
      TextInputLayout ilFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilFirstName == null) {
        break missingId;
      }

      id = ViewIds.ilGender;
      TextInputLayout ilGender = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilGender == null) {
        break missingId;
      }

      id = ViewIds.ilLastName;
      TextInputLayout ilLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = ViewIds.ltvBirthDate;
      LabeledTextView ltvBirthDate = (LabeledTextView) ViewBindings.findChildViewById(rootView, id);
      if (ltvBirthDate == null) {
        break missingId;
      }

      id = ViewIds.ltvCardNumber;
      LabeledTextView ltvCardNumber = (LabeledTextView) ViewBindings.findChildViewById(rootView, id);
      if (ltvCardNumber == null) {
        break missingId;
      }

      id = ViewIds.ltvPhone;
      LabeledTextView ltvPhone = (LabeledTextView) ViewBindings.findChildViewById(rootView, id);
      if (ltvPhone == null) {
        break missingId;
      }

      id = ViewIds.tvEmailVerifyError;
      MaterialTextView tvEmailVerifyError = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifyError == null) {
        break missingId;
      }

      // Several neighbouring arguments share a type, such as the four TextInputEditText fields. A
      // change in order here would still compile but would store views in the wrong fields, so the
      // order must match the constructor exactly.
      return new EmailVerifyBinding((ConstraintLayout) rootView, binding_actionBar,
          barrierEmailContent, btnCancel, btnSave, btnVerifyEmail, binding_loading, etEmail,
          etFirstName, etGender, etLastName, groupVerifyEmail, guidelineBottom, guidelineEnd,
          guidelineStart, guidelineTop, ilEmail, ilFirstName, ilGender, ilLastName, ltvBirthDate,
          ltvCardNumber, ltvPhone, tvEmailVerifyError);
    }
    // The message names only the first missing ID in lookup order; once one lookup fails, the
    // later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
