/*
 * Collects ten required parts of a screen under a ConstraintLayout root: a barrier, a background
 * view, a continue button, a divider, a list, two warning texts, and three included sub-layouts
 * that are each wrapped in their own binding. bind walks the ids in a fixed order and turns each
 * include into a nested binding right after finding it. It then either returns the complete object
 * or throws an exception naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier payButtonBarrier;

  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final View divider;

  /**
   * A nested binding over the view found by includeActionBar. It uses the same type as other
   * screens, but the include id it is found under differs.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  /**
   * Built with MaterialCardBinding, so the included view must itself be a MaterialCardView, or
   * that nested bind's cast fails.
   */
  @NonNull
  public final MaterialCardBinding sberPayButton;

  /**
   * A nested binding built from the includeSbpButton view.
   */
  @NonNull
  public final SbpButtonBinding sbpButton;

  @NonNull
  public final RecyclerView paymentsList;

  @NonNull
  public final MaterialTextView cardWarningText;

  @NonNull
  public final MaterialTextView onlinePayWarningText;

  private PaymentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier payButtonBarrier, @NonNull View bottomBarBackground,
      @NonNull MaterialButton continueButton, @NonNull View divider,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull MaterialCardBinding sberPayButton,
      @NonNull SbpButtonBinding sbpButton, @NonNull RecyclerView paymentsList,
      @NonNull MaterialTextView cardWarningText, @NonNull MaterialTextView onlinePayWarningText) {
    this.rootView = rootView;
    this.payButtonBarrier = payButtonBarrier;
    this.bottomBarBackground = bottomBarBackground;
    this.continueButton = continueButton;
    this.divider = divider;
    this.actionBar = actionBar;
    this.sberPayButton = sberPayButton;
    this.sbpButton = sbpButton;
    this.paymentsList = paymentsList;
    this.cardWarningText = cardWarningText;
    this.onlinePayWarningText = onlinePayWarningText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the search. If both the divider and the
      // list are missing, for example, only divider is named.
      id = ViewIds.barrierPayButton;
      Barrier payButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (payButtonBarrier == null) {
        break missingId;
      }

      id = ViewIds.bottomBarBackground;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.includeActionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Each include is null-checked before its nested bind runs, so a missing include is reported
      // under its own include id. Any exception from the nested bind propagates directly and skips
      // the message below.
      ToolbarBackTitleBinding actionBarBinding = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.includeSberPayButton;
      View sberPayButton = ViewBindings.findChildViewById(rootView, id);
      if (sberPayButton == null) {
        break missingId;
      }
      // MaterialCardBinding.bind casts the view it is given. If the view under
      // includeSberPayButton is not a card, the result is a ClassCastException, not the missing-id
      // error.
      MaterialCardBinding sberPayButtonBinding = MaterialCardBinding.bind(sberPayButton);

      id = ViewIds.includeSbpButton;
      View sbpButton = ViewBindings.findChildViewById(rootView, id);
      if (sbpButton == null) {
        break missingId;
      }
      // Same pattern as the other includes; the nested binding replaces the raw view before the
      // remaining lookups continue.
      SbpButtonBinding sbpButtonBinding = SbpButtonBinding.bind(sbpButton);

      id = ViewIds.rvPayments;
      RecyclerView paymentsList = ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = ViewIds.tvCardWarning;
      MaterialTextView cardWarningText = ViewBindings.findChildViewById(rootView, id);
      if (cardWarningText == null) {
        break missingId;
      }

      id = ViewIds.tvOnlinePayWarning;
      MaterialTextView onlinePayWarningText = ViewBindings.findChildViewById(rootView, id);
      if (onlinePayWarningText == null) {
        break missingId;
      }

      // The constructor receives the three nested bindings in place of their views. The cast
      // requires the root to be a ConstraintLayout.
      return new PaymentScreenBinding((ConstraintLayout) rootView, payButtonBarrier,
          bottomBarBackground, continueButton, divider, actionBarBinding, sberPayButtonBinding,
          sbpButtonBinding, paymentsList, cardWarningText, onlinePayWarningText);
    }
    // getResourceName turns the id of the last attempted lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
