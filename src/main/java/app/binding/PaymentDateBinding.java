/*
 * Turns an already inflated payment-date screen into a holder of typed view references. The
 * toolbar and the loading layout are held as nested bindings; the rest are a date field with its
 * layout and clear icon, a radio group with two choices, title texts and a next button. bind
 * checks ids one at a time in a fixed order and returns the holder once all are found; otherwise
 * it throws, naming the first absent id. The holder only stores these references and keeps no
 * other state.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentDateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ActionBarBinding toolbar;

  public final MaterialButton nextButton;

  public final EmptyLayoutBinding loadingLayout;

  /**
   * Same object as the root view: bind assigns the cast root here rather than a looked-up child.
   */
  public final ConstraintLayout container;

  public final TextInputEditText dateInput;

  public final TextInputLayout dateLayout;

  public final AppCompatImageView dateClearButton;

  public final AppCompatRadioButton specificTimeRadio;

  public final AppCompatRadioButton immediateRadio;

  public final RadioGroup paymentGroup;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  private PaymentDateBinding(ConstraintLayout rootView, ActionBarBinding toolbar,
      MaterialButton nextButton, EmptyLayoutBinding loadingLayout, ConstraintLayout container,
      TextInputEditText dateInput, TextInputLayout dateLayout, AppCompatImageView dateClearButton,
      AppCompatRadioButton specificTimeRadio, AppCompatRadioButton immediateRadio,
      RadioGroup paymentGroup, MaterialTextView subtitleText, MaterialTextView titleText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.loadingLayout = loadingLayout;
    this.container = container;
    this.dateInput = dateInput;
    this.dateLayout = dateLayout;
    this.dateClearButton = dateClearButton;
    this.specificTimeRadio = specificTimeRadio;
    this.immediateRadio = immediateRadio;
    this.paymentGroup = paymentGroup;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order written, so when several views are absent the earliest one is named;
   * for example, if etDate and tvTitle are both missing, etDate's name is reported.
   */
  public static PaymentDateBinding bind(View rootView) {
    // Any missing required view leaves the block; the last looked-up id is reported.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is created as soon as its container is found, so its own lookups run
      // before the remaining ids of this screen are checked.
      final ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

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
      final EmptyLayoutBinding loadingLayout = EmptyLayoutBinding.bind(clLoading);

      // No lookup is needed because the container is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIds.etDate;
      TextInputEditText dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = ViewIds.ilDate;
      TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = ViewIds.ivDateClear;
      AppCompatImageView dateClearButton = ViewBindings.findChildViewById(rootView, id);
      if (dateClearButton == null) {
        break missingId;
      }

      id = ViewIds.rbAtSpecificTime;
      AppCompatRadioButton specificTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (specificTimeRadio == null) {
        break missingId;
      }

      id = ViewIds.rbImmediatelyAfterPayment;
      AppCompatRadioButton immediateRadio = ViewBindings.findChildViewById(rootView, id);
      if (immediateRadio == null) {
        break missingId;
      }

      id = ViewIds.rgPayment;
      RadioGroup paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PaymentDateBinding((ConstraintLayout) rootView, toolbar, nextButton,
          loadingLayout, container, dateInput, dateLayout, dateClearButton, specificTimeRadio,
          immediateRadio, paymentGroup, subtitleText, titleText);
    }
    // Reached only through a break, so id still holds the id that failed, and getResourceName
    // turns it into the package:type/entry name for the message. The label and this local share
    // the name missingId without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
