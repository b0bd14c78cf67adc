/*
 * Wraps the register screen's inflated view tree so callers reach its inputs, buttons and nested
 * sections through typed fields instead of repeated id lookups. The static bind method is the only
 * way to get an instance. It looks up every required child by id in a fixed order, builds nested
 * bindings for the app bar and the loading section, and passes everything to the private
 * constructor. If any child is absent, bind stops at that id and throws, so a returned instance
 * holds no null view references. getRoot hands back the view that bind was given, cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every public field is final and set once from bind, so a binding stays tied to the single view
 * tree it was created for.
 */
public final class RegisterBinding implements ViewBinding {
  /**
   * The view passed to bind. It is kept private and exposed only through getRoot to satisfy
   * ViewBinding.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the child with id actionBar, so the app bar's own children are
   * reached through this object rather than through fields here.
   */
  public final ActionBarBinding appBar;

  public final AppCompatRadioButton activateCardRadio;

  public final TextInputEditText birthDateEdit;

  public final TextInputLayout birthDateLayout;

  public final MaterialButton cancelButton;

  public final MaterialTextView cardCaptionView;

  public final LinearLayout cardOptionsContainer;

  public final TextInputEditText cardNumberEdit;

  public final TextInputLayout cardNumberLayout;

  public final AppCompatCheckBox acceptPolicyCheckBox;

  public final AppCompatRadioButton newCardRadio;

  public final TextInputEditText emailEdit;

  public final TextInputLayout emailLayout;

  public final TextInputEditText firstNameEdit;

  public final TextInputLayout firstNameLayout;

  public final TextInputEditText genderEdit;

  public final TextInputLayout genderLayout;

  public final MaterialButton registerButton;

  /**
   * Nested binding over the child with id clLoading, created the same way as appBar.
   */
  public final LoadingBinding loadingContainer;

  public final TextInputEditText lastNameEdit;

  public final TextInputLayout lastNameLayout;

  public final TextInputEditText passwordEdit;

  public final TextInputLayout passwordLayout;

  public final TextInputEditText phoneEdit;

  public final TextInputLayout phoneLayout;

  public final AppCompatCheckBox promoCheckBox;

  public final LinearLayout promoContainer;

  public final TextInputEditText promoEdit;

  public final TextInputLayout promoLayout;

  public final TextInputEditText repeatPasswordEdit;

  public final TextInputLayout repeatPasswordLayout;

  public final AppCompatCheckBox subscribeCheckBox;

  /**
   * Found by the id root, this is a LinearLayout inside the tree and not the object getRoot
   * returns; the two are different views.
   */
  public final LinearLayout rootLayout;

  public final TextInputEditText smsEdit;

  public final TextInputLayout smsCodeLayout;

  /**
   * Arguments are positional and many share a type, such as the eleven TextInputEditText and
   * eleven TextInputLayout parameters, so swapping two of them still compiles. The call in bind
   * must follow this exact order, which differs from the order of the lookups.
   */
  private RegisterBinding(ConstraintLayout rootView, ActionBarBinding appBar,
      AppCompatRadioButton activateCardRadio, TextInputEditText birthDateEdit,
      TextInputLayout birthDateLayout, MaterialButton cancelButton, MaterialTextView cardCaptionView,
      LinearLayout cardOptionsContainer, TextInputEditText cardNumberEdit, TextInputLayout cardNumberLayout,
      AppCompatCheckBox acceptPolicyCheckBox, AppCompatRadioButton newCardRadio, TextInputEditText emailEdit,
      TextInputLayout emailLayout, TextInputEditText firstNameEdit, TextInputLayout firstNameLayout,
      TextInputEditText genderEdit, TextInputLayout genderLayout, MaterialButton registerButton,
      LoadingBinding loadingContainer, TextInputEditText lastNameEdit, TextInputLayout lastNameLayout,
      TextInputEditText passwordEdit, TextInputLayout passwordLayout, TextInputEditText phoneEdit,
      TextInputLayout phoneLayout, AppCompatCheckBox promoCheckBox, LinearLayout promoContainer,
      TextInputEditText promoEdit, TextInputLayout promoLayout, TextInputEditText repeatPasswordEdit,
      TextInputLayout repeatPasswordLayout, AppCompatCheckBox subscribeCheckBox, LinearLayout rootLayout,
      TextInputEditText smsEdit, TextInputLayout smsCodeLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.activateCardRadio = activateCardRadio;
    this.birthDateEdit = birthDateEdit;
    this.birthDateLayout = birthDateLayout;
    this.cancelButton = cancelButton;
    this.cardCaptionView = cardCaptionView;
    this.cardOptionsContainer = cardOptionsContainer;
    this.cardNumberEdit = cardNumberEdit;
    this.cardNumberLayout = cardNumberLayout;
    this.acceptPolicyCheckBox = acceptPolicyCheckBox;
    this.newCardRadio = newCardRadio;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.firstNameEdit = firstNameEdit;
    this.firstNameLayout = firstNameLayout;
    this.genderEdit = genderEdit;
    this.genderLayout = genderLayout;
    this.registerButton = registerButton;
    this.loadingContainer = loadingContainer;
    this.lastNameEdit = lastNameEdit;
    this.lastNameLayout = lastNameLayout;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.promoCheckBox = promoCheckBox;
    this.promoContainer = promoContainer;
    this.promoEdit = promoEdit;
    this.promoLayout = promoLayout;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.repeatPasswordLayout = repeatPasswordLayout;
    this.subscribeCheckBox = subscribeCheckBox;
    this.rootLayout = rootLayout;
    this.smsEdit = smsEdit;
    this.smsCodeLayout = smsCodeLayout;
  }

  /**
   * Stores each id in id before searching for it, so when a lookup returns null the break leaves
   * id pointing at exactly the missing view and the code after the labeled block can name it. For
   * example, if etEmail were absent, id holds ViewIds.etEmail at the break and the message names
   * that resource. Lookups run in the order written, so when several views are missing only the
   * first in that order is reported.
   */
  public static RegisterBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // findChildViewById searches the children of view rather than view itself, and returns null
      // when no child carries the id.
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so if ActionBarBinding.bind
      // throws, none of the checks below run.
      ActionBarBinding actionBarBinding = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnCancel;
      // The generic result is assigned to the declared type, so a child of another class fails
      // here with ClassCastException instead of reaching the null check.
      MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.btnRegister;
      MaterialButton registerButton = ViewBindings.findChildViewById(view, id);
      if (registerButton == null) {
        break missingId;
      }

      id = ViewIds.cbAcceptPolicy;
      AppCompatCheckBox acceptPolicyCheckBox = ViewBindings.findChildViewById(view, id);
      if (acceptPolicyCheckBox == null) {
        break missingId;
      }

      id = ViewIds.cbPromo;
      AppCompatCheckBox promoCheckBox = ViewBindings.findChildViewById(view, id);
      if (promoCheckBox == null) {
        break missingId;
      }

      id = ViewIds.cbSubscribe;
      AppCompatCheckBox subscribeCheckBox = ViewBindings.findChildViewById(view, id);
      if (subscribeCheckBox == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(view, id);
      if (clLoading == null) {
        break missingId;
      }
      // As with the app bar, LoadingBinding.bind runs before the remaining lookups and any
      // exception from it ends bind early.
      LoadingBinding loadingContainer = LoadingBinding.bind(clLoading);

      id = ViewIds.etBirthDate;
      TextInputEditText birthDateEdit = ViewBindings.findChildViewById(view, id);
      if (birthDateEdit == null) {
        break missingId;
      }

      id = ViewIds.etCardNumber;
      TextInputEditText cardNumberEdit = ViewBindings.findChildViewById(view, id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = ViewIds.etEmail;
      TextInputEditText emailEdit = ViewBindings.findChildViewById(view, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = ViewIds.etFirstName;
      TextInputEditText firstNameEdit = ViewBindings.findChildViewById(view, id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = ViewIds.etGender;
      TextInputEditText genderEdit = ViewBindings.findChildViewById(view, id);
      if (genderEdit == null) {
        break missingId;
      }

      id = ViewIds.etLastName;
      TextInputEditText lastNameEdit = ViewBindings.findChildViewById(view, id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = ViewIds.etPassword;
      TextInputEditText passwordEdit = ViewBindings.findChildViewById(view, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = ViewIds.etPhone;
      TextInputEditText phoneEdit = ViewBindings.findChildViewById(view, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = ViewIds.etPromo;
      TextInputEditText promoEdit = ViewBindings.findChildViewById(view, id);
      if (promoEdit == null) {
        break missingId;
      }

      id = ViewIds.etRepeatPassword;
      TextInputEditText repeatPasswordEdit = ViewBindings.findChildViewById(view, id);
      if (repeatPasswordEdit == null) {
        break missingId;
      }

      id = ViewIds.etSms;
      TextInputEditText smsEdit = ViewBindings.findChildViewById(view, id);
      if (smsEdit == null) {
        break missingId;
      }

      id = ViewIds.ilBirthDate;
      TextInputLayout birthDateLayout = ViewBindings.findChildViewById(view, id);
      if (birthDateLayout == null) {
        break missingId;
      }

      id = ViewIds.ilCardNumber;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(view, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = ViewIds.ilEmail;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(view, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.ilFirstName;
      TextInputLayout firstNameLayout = ViewBindings.findChildViewById(view, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = ViewIds.ilGender;
      TextInputLayout genderLayout = ViewBindings.findChildViewById(view, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = ViewIds.ilLastName;
      TextInputLayout lastNameLayout = ViewBindings.findChildViewById(view, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = ViewIds.ilPassword;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(view, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ViewIds.ilPhone;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(view, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.ilPromo;
      TextInputLayout promoLayout = ViewBindings.findChildViewById(view, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = ViewIds.ilRepeatPassword;
      TextInputLayout repeatPasswordLayout = ViewBindings.findChildViewById(view, id);
      if (repeatPasswordLayout == null) {
        break missingId;
      }

      id = ViewIds.ilSmsCode;
      TextInputLayout smsCodeLayout = ViewBindings.findChildViewById(view, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = ViewIds.llCardOptions;
      LinearLayout cardOptionsContainer = ViewBindings.findChildViewById(view, id);
      if (cardOptionsContainer == null) {
        break missingId;
      }

      id = ViewIds.llPromo;
      LinearLayout promoContainer = ViewBindings.findChildViewById(view, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = ViewIds.rbActivateCard;
      AppCompatRadioButton activateCardRadio = ViewBindings.findChildViewById(view, id);
      if (activateCardRadio == null) {
        break missingId;
      }

      id = ViewIds.rbNewCard;
      AppCompatRadioButton newCardRadio = ViewBindings.findChildViewById(view, id);
      if (newCardRadio == null) {
        break missingId;
      }

      // The id root is looked up like any other child, so it must belong to a descendant of view,
      // not to view itself.
      id = ViewIds.root;
      LinearLayout rootLayout = ViewBindings.findChildViewById(view, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = ViewIds.tvCardCaption;
      MaterialTextView cardCaptionView = ViewBindings.findChildViewById(view, id);
      if (cardCaptionView == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new RegisterBinding((ConstraintLayout) view, actionBarBinding, activateCardRadio,
          birthDateEdit, birthDateLayout, cancelButton, cardCaptionView, cardOptionsContainer,
          cardNumberEdit, cardNumberLayout, acceptPolicyCheckBox, newCardRadio, emailEdit,
          emailLayout, firstNameEdit, firstNameLayout, genderEdit, genderLayout, registerButton,
          loadingContainer, lastNameEdit, lastNameLayout, passwordEdit, passwordLayout, phoneEdit,
          phoneLayout, promoCheckBox, promoContainer, promoEdit, promoLayout, repeatPasswordEdit,
          repeatPasswordLayout, subscribeCheckBox, rootLayout, smsEdit, smsCodeLayout);
    }
    // Reached only through a break, so id is the one lookup that failed; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = view.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
