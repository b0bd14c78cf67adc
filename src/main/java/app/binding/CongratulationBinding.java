/*
 * Binds a congratulation form whose root is a ConstraintLayout: a title, a subtitle, a next
 * button, three text inputs with matching input layouts and clear icons, and two included
 * sub-layouts for the action bar and a loading overlay. Callers pass an already inflated root to
 * bind. bind looks up fourteen children in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names its resource. The two included sub-layouts are found
 * as plain views and passed to ActionBarBinding.bind and LoadingBinding.bind, so those nested
 * bindings are built as part of this call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view found under ViewIds.actionBar.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Nested binding built from the view found under ViewIds.clLoading.
   */
  @NonNull
  public final LoadingBinding loadingLayout;

  /**
   * The edit fields, input layouts and clear icons form matched sets for the congratulation, from
   * and to inputs; each set must be kept in step when the layout changes.
   */
  @NonNull
  public final TextInputEditText congratulationEdit;

  @NonNull
  public final TextInputEditText fromEdit;

  @NonNull
  public final TextInputEditText toEdit;

  @NonNull
  public final TextInputLayout congratulationLayout;

  @NonNull
  public final TextInputLayout fromLayout;

  @NonNull
  public final TextInputLayout toLayout;

  @NonNull
  public final AppCompatImageView congratulationClearIcon;

  @NonNull
  public final AppCompatImageView fromClearIcon;

  @NonNull
  public final AppCompatImageView toClearIcon;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private CongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull MaterialButton nextButton,
      @NonNull LoadingBinding loadingLayout, @NonNull TextInputEditText congratulationEdit,
      @NonNull TextInputEditText fromEdit, @NonNull TextInputEditText toEdit,
      @NonNull TextInputLayout congratulationLayout, @NonNull TextInputLayout fromLayout,
      @NonNull TextInputLayout toLayout, @NonNull AppCompatImageView congratulationClearIcon,
      @NonNull AppCompatImageView fromClearIcon, @NonNull AppCompatImageView toClearIcon,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.nextButton = nextButton;
    this.loadingLayout = loadingLayout;
    this.congratulationEdit = congratulationEdit;
    this.fromEdit = fromEdit;
    this.toEdit = toEdit;
    this.congratulationLayout = congratulationLayout;
    this.fromLayout = fromLayout;
    this.toLayout = toLayout;
    this.congratulationClearIcon = congratulationClearIcon;
    this.fromClearIcon = fromClearIcon;
    this.toClearIcon = toClearIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratulationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a failure can report which view is missing.
    int id;
    // Labelled block: any null lookup breaks out to the error path below; only when all fourteen
    // lookups succeed does the return inside the block run.
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws surfaces before the
      // button and input views are checked.
      ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnNext;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // As with the action bar, the overlay view is wrapped at once, before the remaining lookups.
      LoadingBinding binding_loadingLayout = LoadingBinding.bind(clLoading);

      id = ViewIds.etCongratulation;
      TextInputEditText congratulationEdit = ViewBindings.findChildViewById(rootView, id);
      if (congratulationEdit == null) {
        break missingId;
      }

      id = ViewIds.etFrom;
      // Locals for the from and to views are named after their ids (etFrom, ilFrom and so on), not
      // after the fields they fill (fromEdit, fromLayout); the constructor's argument order links
      // the two.
      TextInputEditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = ViewIds.etTo;
      TextInputEditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = ViewIds.ilCongratulation;
      TextInputLayout congratulationLayout = ViewBindings.findChildViewById(rootView, id);
      if (congratulationLayout == null) {
        break missingId;
      }

      id = ViewIds.ilFrom;
      TextInputLayout ilFrom = ViewBindings.findChildViewById(rootView, id);
      if (ilFrom == null) {
        break missingId;
      }

      id = ViewIds.ilTo;
      TextInputLayout ilTo = ViewBindings.findChildViewById(rootView, id);
      if (ilTo == null) {
        break missingId;
      }

      id = ViewIds.ivCongratulationTextClear;
      AppCompatImageView congratulationClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (congratulationClearIcon == null) {
        break missingId;
      }

      id = ViewIds.ivFromTextClear;
      AppCompatImageView ivFromTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFromTextClear == null) {
        break missingId;
      }

      id = ViewIds.ivToTextClear;
      AppCompatImageView ivToTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivToTextClear == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type (three
      // edits, three layouts, three icons, two text views), so a swap would still compile but bind
      // the wrong view.
      return new CongratulationBinding((ConstraintLayout) rootView, binding_actionBar, nextButton,
          binding_loadingLayout, congratulationEdit, etFrom, etTo, congratulationLayout, ilFrom,
          ilTo, congratulationClearIcon, ivFromTextClear, ivToTextClear, subtitle, title);
    }
    // id still holds the last id tried, which is the one that came back null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
