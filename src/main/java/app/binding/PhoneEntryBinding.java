/*
 * Binds a screen rooted at a ConstraintLayout that holds a toolbar, a done button, a loading
 * overlay, the phone input with its text layout, two guidelines, an inner layout and a header.
 * bind resolves each child by id in a fixed order. For the toolbar and loading children, it wraps
 * the found view with that nested binding's own bind before it continues. Any absent child ends
 * the search and becomes a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the child with id actionBar, not from an id matching this field's name.
   */
  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialButton btnDone;

  /**
   * Built by LoadingBinding.bind from the child found under id clLoading.
   */
  @NonNull
  public final LoadingBinding loadingLayout;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout ilPhone;

  /**
   * Holds the child looked up under id root; getRoot returns the outer view instead.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final MaterialTextView tvHeader;

  private PhoneEntryBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ActionBarBinding toolbar, @NonNull final MaterialButton btnDone,
      @NonNull final LoadingBinding loadingLayout, @NonNull final TextInputEditText etPhone,
      @NonNull final Guideline guidelineEnd, @NonNull final Guideline guidelineStart,
      @NonNull final TextInputLayout ilPhone, @NonNull final ConstraintLayout contentRoot,
      @NonNull final MaterialTextView tvHeader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnDone = btnDone;
    this.loadingLayout = loadingLayout;
    this.etPhone = etPhone;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ilPhone = ilPhone;
    this.contentRoot = contentRoot;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneEntryBinding bind(@NonNull final View view) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(view, id);
      // Unlike the other lookups, this one nests the rest inside a non-null check; when actionBar
      // is missing, control leaves the if and then the labeled block, reaching the throw with id
      // still equal to ViewIds.actionBar.
      if (actionBar != null) {
        // The nested binding is built at once, so anything ActionBarBinding.bind throws surfaces
        // before the later children are looked up.
        ActionBarBinding binding_actionBar = ActionBarBinding.bind(actionBar);
        id = ViewIds.btnDone;
        MaterialButton btnDone = ViewBindings.findChildViewById(view, id);
        if (btnDone == null) {
          break missingId;
        }

        id = ViewIds.clLoading;
        View clLoading = ViewBindings.findChildViewById(view, id);
        if (clLoading == null) {
          break missingId;
        }
        LoadingBinding binding_clLoading = LoadingBinding.bind(clLoading);

        id = ViewIds.etPhone;
        TextInputEditText etPhone = ViewBindings.findChildViewById(view, id);
        if (etPhone == null) {
          break missingId;
        }

        id = ViewIds.guidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(view, id);
        if (guidelineEnd == null) {
          break missingId;
        }

        id = ViewIds.guidelineStart;
        Guideline guidelineStart = ViewBindings.findChildViewById(view, id);
        if (guidelineStart == null) {
          break missingId;
        }

        id = ViewIds.ilPhone;
        TextInputLayout ilPhone = ViewBindings.findChildViewById(view, id);
        if (ilPhone == null) {
          break missingId;
        }

        id = ViewIds.root;
        ConstraintLayout root = ViewBindings.findChildViewById(view, id);
        if (root == null) {
          break missingId;
        }

        id = ViewIds.tvHeader;
        MaterialTextView tvHeader = ViewBindings.findChildViewById(view, id);
        if (tvHeader == null) {
          break missingId;
        }

        // The outer view is cast to ConstraintLayout only here, after every child is found; the
        // nested bindings go into the toolbar and loadingLayout fields.
        return new PhoneEntryBinding((ConstraintLayout) view, binding_actionBar, btnDone,
            binding_clLoading, etPhone, guidelineEnd, guidelineStart, ilPhone, root, tvHeader);
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
