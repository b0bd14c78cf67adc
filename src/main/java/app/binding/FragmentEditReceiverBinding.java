/*
 * Binds an already-inflated receiver-editing screen rooted at a ConstraintLayout. It collects the
 * action bar, the save button, three text inputs with their input layouts, and four guidelines.
 * bind searches the root's descendants in a fixed order and either returns a binding holding every
 * view or throws on the first ID it cannot find, so a partial binding is never returned. The
 * action bar is wrapped in a nested ActionBarBinding, which gives callers typed access to its
 * children through that object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.di2.ViewIds;

public final class FragmentEditReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the action bar; its own child lookups run inside ActionBarBinding.bind
   * while this class's bind is executing.
   */
  @NonNull
  public final ActionBarBinding actionBarBinding;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * bind requires all four guidelines to be present, so removing one from the layout makes bind
   * throw even though no input or button changed.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  private FragmentEditReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBarBinding, @NonNull MaterialButton saveButton,
      @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput,
      @NonNull TextInputEditText phoneInput, @NonNull Guideline bottomGuideline,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull TextInputLayout firstNameLayout,
      @NonNull TextInputLayout lastNameLayout, @NonNull TextInputLayout phoneLayout) {
    this.rootView = rootView;
    this.actionBarBinding = actionBarBinding;
    this.saveButton = saveButton;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditReceiverBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break skips to the exception below with id still set to the ID
    // searched last; checks stop at the first absence, so if both btSave and etPhone are missing
    // only btSave is reported.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar view is bound only after its presence is confirmed; a failure inside
      // ActionBarBinding.bind propagates from here rather than through the missing-ID path below.
      ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);

      id = ViewIds.btSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ViewIds.etFirstName;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = ViewIds.etLastName;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.glBottom;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.glTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Input layouts are looked up by their own IDs, separately from the edit texts, so each
      // layout and its edit text must both be present for bind to succeed.
      id = ViewIds.ilFirstName;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = ViewIds.ilLastName;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; this same view is what getRoot later
      // returns.
      return new FragmentEditReceiverBinding((ConstraintLayout) rootView, actionBarBinding, saveButton,
          firstNameInput, lastNameInput, phoneInput, bottomGuideline, endGuideline,
          startGuideline, topGuideline, firstNameLayout, lastNameLayout, phoneLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
