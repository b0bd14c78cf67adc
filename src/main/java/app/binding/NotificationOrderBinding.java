/*
 * Binds a ConstraintLayout screen with a continue button, a notification card with a switch, and
 * three text views. bind looks up the six children in a fixed order and stops at the first one
 * that is absent, throwing an exception that names its id. It builds the binding only when all six
 * are present. No inflate method exists here, so the root must come from the caller.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.ViewIds;

public final class NotificationOrderBinding implements ViewBinding {
  /**
   * The root that bind checked, returned by getRoot. The public fields below are views found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialCardView notificationCard;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final MaterialTextView googlePayInfo;

  @NonNull
  public final MaterialTextView successSubtitle;

  @NonNull
  public final MaterialTextView successTitle;

  private NotificationOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialCardView notificationCard,
      @NonNull SwitchMaterial notificationSwitch, @NonNull MaterialTextView googlePayInfo,
      @NonNull MaterialTextView successSubtitle, @NonNull MaterialTextView successTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.notificationCard = notificationCard;
    this.notificationSwitch = notificationSwitch;
    this.googlePayInfo = googlePayInfo;
    this.successSubtitle = successSubtitle;
    this.successTitle = successTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOrderBinding bind(@NonNull View rootView) {
        // Set before every lookup so the error path knows which of the six ids failed. For
        // example, if the card is absent, the message names the card's id and the switch is never
        // searched.
        int id;
        missingId:
    {
      id = ViewIds.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.mcvNotificationOrder;
      MaterialCardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = ViewIds.switchNotificationOrder;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = ViewIds.tvGooglePayInfo;
      MaterialTextView googlePayInfo = ViewBindings.findChildViewById(rootView, id);
      if (googlePayInfo == null) {
        break missingId;
      }

      id = ViewIds.tvSuccessSubtitle;
      MaterialTextView successSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (successSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvSuccessTitle;
      MaterialTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root has another type.
      return new NotificationOrderBinding((ConstraintLayout) rootView, continueButton,
          notificationCard, notificationSwitch, googlePayInfo, successSubtitle, successTitle);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
