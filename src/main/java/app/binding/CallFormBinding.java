/*
 * Wraps an already inflated call form layout and hands out typed references to its buttons, text
 * inputs, image views, text views and layout helpers, so callers avoid repeated id lookups. The
 * static bind method is the only way to get an instance. It looks up each required child by an id
 * from ViewIds, wraps the toolbar and loading children in their own bindings, and passes
 * everything to the private constructor. If any lookup finds nothing, bind stops at that view and
 * throws with the resource name of its id. Every field is final and set once, so a binding stays
 * tied to the views found at bind time.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class CallFormBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to ConstraintLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the ActionBarBinding built from the child with id ViewIds.actionBar, not the raw view,
   * so toolbar parts are reached through that binding.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  /**
   * The barriers, the group and the guidelines are layout helpers rather than visible widgets, but
   * bind requires them just as strictly, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierAttachBottom;

  @NonNull
  public final Barrier barrierReasonBottom;

  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Holds the LoadingBinding built from the child with id ViewIds.clLoading rather than that view
   * itself.
   */
  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etReason;

  @NonNull
  public final Group groupNoAuthForm;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final TextInputLayout ilReason;

  @NonNull
  public final AppCompatImageView ivAttach;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final MaterialTextView tvCallHeader;

  @NonNull
  public final MaterialTextView tvCallInfo;

  @NonNull
  public final MaterialTextView tvFilename;

  @NonNull
  public final MaterialTextView tvReasonHeader;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null. The constructor only stores the references.
   */
  private CallFormBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding toolbar,
      @NonNull Barrier barrierAttachBottom, @NonNull Barrier barrierReasonBottom,
      @NonNull MaterialButton btnCall, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSend, @NonNull LoadingBinding loading,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etReason, @NonNull Group groupNoAuthForm,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPhone,
      @NonNull TextInputLayout ilReason, @NonNull AppCompatImageView ivAttach,
      @NonNull AppCompatImageView ivDelete, @NonNull MaterialTextView tvCallHeader,
      @NonNull MaterialTextView tvCallInfo, @NonNull MaterialTextView tvFilename,
      @NonNull MaterialTextView tvReasonHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.barrierAttachBottom = barrierAttachBottom;
    this.barrierReasonBottom = barrierReasonBottom;
    this.btnCall = btnCall;
    this.btnCancel = btnCancel;
    this.btnSend = btnSend;
    this.loading = loading;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.groupNoAuthForm = groupNoAuthForm;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.ilReason = ilReason;
    this.ivAttach = ivAttach;
    this.ivDelete = ivDelete;
    this.tvCallHeader = tvCallHeader;
    this.tvCallInfo = tvCallInfo;
    this.tvFilename = tvFilename;
    this.tvReasonHeader = tvReasonHeader;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout, so callers can
   * attach or display the whole form.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the root of the call form layout and inflates nothing. Lookups run in
   * field order and the first missing one ends the method, so when both etName and etPhone are
   * absent the error names only etName's id.
   */
  @NonNull
  public static CallFormBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, while the success
    // path returns from inside it, so code after the block runs only on failure.
    missingId: {
      id = ViewIds.actionBar;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the signal to break.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is wrapped at once, before the remaining lookups, so this nested
      // binding is built even when a later lookup fails and the method throws.
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(toolbar);

      id = ViewIds.barrierAttachBottom;
      Barrier barrierAttachBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierAttachBottom == null) {
        break missingId;
      }

      id = ViewIds.barrierReasonBottom;
      Barrier barrierReasonBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierReasonBottom == null) {
        break missingId;
      }

      id = ViewIds.btnCall;
      MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      id = ViewIds.etName;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.etReason;
      TextInputEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = ViewIds.groupNoAuthForm;
      Group groupNoAuthForm = ViewBindings.findChildViewById(rootView, id);
      if (groupNoAuthForm == null) {
        break missingId;
      }

      id = ViewIds.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = ViewIds.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = ViewIds.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = ViewIds.ilReason;
      TextInputLayout ilReason = ViewBindings.findChildViewById(rootView, id);
      if (ilReason == null) {
        break missingId;
      }

      id = ViewIds.ivAttach;
      AppCompatImageView ivAttach = ViewBindings.findChildViewById(rootView, id);
      if (ivAttach == null) {
        break missingId;
      }

      id = ViewIds.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = ViewIds.tvCallHeader;
      MaterialTextView tvCallHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHeader == null) {
        break missingId;
      }

      id = ViewIds.tvCallInfo;
      MaterialTextView tvCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfo == null) {
        break missingId;
      }

      id = ViewIds.tvFilename;
      MaterialTextView tvFilename = ViewBindings.findChildViewById(rootView, id);
      if (tvFilename == null) {
        break missingId;
      }

      id = ViewIds.tvReasonHeader;
      MaterialTextView tvReasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonHeader == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all lookups have succeeded.
      return new CallFormBinding((ConstraintLayout) rootView, binding_toolbar, barrierAttachBottom,
          barrierReasonBottom, btnCall, btnCancel, btnSend, binding_loading, etName, etPhone,
          etReason, groupNoAuthForm, guidelineBottom, guidelineEnd, guidelineStart, guidelineTop,
          ilName, ilPhone, ilReason, ivAttach, ivDelete, tvCallHeader, tvCallInfo, tvFilename,
          tvReasonHeader);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into the package:type/entry name of the missing view. An id with no resource behind it would
    // make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing btnSend gives a message that ends in the resource name of
    // ViewIds.btnSend.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
