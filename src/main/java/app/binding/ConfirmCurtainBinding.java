/*
 * Wraps an already inflated curtain layout with a ConstraintLayout root and exposes a close
 * button, a curtain view, four guidelines and three text views as fields. Only bind is offered, so
 * the caller inflates the layout elsewhere and passes its root. bind resolves each id in a fixed
 * order and builds the binding only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that was not found.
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
import com.google.android.material.textview.MaterialTextView;

public final class ConfirmCurtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final View curtain;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final MaterialTextView titleText;

  private ConfirmCurtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull View curtain,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView descriptionText, @NonNull MaterialTextView emailText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.curtain = curtain;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.descriptionText = descriptionText;
    this.emailText = emailText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCurtainBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // came back null.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Lookups run in this order, and the first failure wins. If both glEnd and tvTitle are
      // absent, the exception names glEnd and the later ids are never searched.
      id = ViewIds.btnClose;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      // The four Guideline ids are required like any other view here. A layout without one of them
      // fails at bind time rather than leaving a null field.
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

      id = ViewIds.tvDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.tvEmail;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a ConstraintLayout. Any other root type raises
      // ClassCastException even when every child was found.
      return new ConfirmCurtainBinding((ConstraintLayout) rootView, closeButton, curtain,
          bottomGuideline, endGuideline, startGuideline, topGuideline, descriptionText, emailText,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
