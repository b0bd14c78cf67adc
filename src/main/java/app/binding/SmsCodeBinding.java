/*
 * Binds the SMS code entry screen into typed fields, including two nested bindings for the
 * included header and loading layouts. bind walks the IDs in a fixed order inside a labeled block.
 * Each include's root is found first and then passed to its own binding's bind. The first absent
 * ID ends the walk with a NullPointerException naming it. Only bind is offered, so the layout is
 * inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

/** View binding for the SMS code entry layout. */
public final class SmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view with ID actionBar, so a missing header is reported under that ID rather
   * than under this field's name.
   */
  @NonNull
  public final ToolbarBackTitleBinding headerBinding;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Built from the view with ID clLoading, so errors for it name that ID.
   */
  @NonNull
  public final LoadingBinding loadingBinding;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextInputEditText etSmsCode;

  @NonNull
  public final TextInputLayout ilSmsCode;

  @NonNull
  public final MaterialTextView tvHeader;

  @NonNull
  public final MaterialTextView tvHint;

  @NonNull
  public final MaterialTextView tvResend;

  @NonNull
  public final MaterialTextView tvSmsRepeatHint;

  private SmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding headerBinding, @NonNull LinearLayout bottomContainer,
      @NonNull MaterialButton btnContinue, @NonNull LoadingBinding loadingBinding,
      @NonNull NestedScrollView container, @NonNull TextInputEditText etSmsCode,
      @NonNull TextInputLayout ilSmsCode, @NonNull MaterialTextView tvHeader,
      @NonNull MaterialTextView tvHint, @NonNull MaterialTextView tvResend,
      @NonNull MaterialTextView tvSmsRepeatHint) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.bottomContainer = bottomContainer;
    this.btnContinue = btnContinue;
    this.loadingBinding = loadingBinding;
    this.container = container;
    this.etSmsCode = etSmsCode;
    this.ilSmsCode = ilSmsCode;
    this.tvHeader = tvHeader;
    this.tvHint = tvHint;
    this.tvResend = tvResend;
    this.tvSmsRepeatHint = tvSmsRepeatHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, and breaking out leaves it at the first absent
    // view. For example, a missing btnContinue reports btnContinue, and clLoading and later IDs
    // are never checked.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // The include root is kept as a plain View and checked for null before
      // ToolbarBackTitleBinding.bind sees it. An absent include is therefore reported by this
      // method's error path with the actionBar ID.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBackTitleBinding headerBinding = ToolbarBackTitleBinding.bind(header);

      id = ViewIds.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      // The nested binding is created mid-walk, so if its own bind throws, the views after
      // clLoading in this method are never looked up.
      LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);

      id = ViewIds.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.etSmsCode;
      TextInputEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = ViewIds.ilSmsCode;
      TextInputLayout ilSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (ilSmsCode == null) {
        break missingId;
      }

      id = ViewIds.tvHeader;
      MaterialTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = ViewIds.tvHint;
      MaterialTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = ViewIds.tvResend;
      MaterialTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = ViewIds.tvSmsRepeatHint;
      MaterialTextView tvSmsRepeatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRepeatHint == null) {
        break missingId;
      }

      // All eleven lookups passed by this point. The root cast throws ClassCastException when the
      // layout root is not a ConstraintLayout.
      return new SmsCodeBinding((ConstraintLayout) rootView, headerBinding, bottomContainer,
          btnContinue, loadingBinding, container, etSmsCode, ilSmsCode, tvHeader, tvHint,
          tvResend, tvSmsRepeatHint);
    }
    // getResourceName gives the package-qualified name of the failed ID, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
