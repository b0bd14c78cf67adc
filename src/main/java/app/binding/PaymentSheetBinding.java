/*
 * Collects the views of a payment sheet: two buttons, a curtain view, two included payment-button
 * layouts, and text views for the title, subtitle, total, currency and a price shown as an integer
 * part and a decimal part. bind resolves eleven child ids in a fixed order and wraps each include
 * in its own binding as soon as it is found. It then builds the holder, whose fields are public
 * and final. The first absent id stops the bind with a NullPointerException naming that resource,
 * and the later ids are never checked.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PaymentSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCard;

  @NonNull
  public final MaterialButton btnFastPaymentSystem;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View curtain;

  /**
   * Holds the binding of the included layout rather than the raw view, so its buttons and texts
   * are reached through this object.
   */
  @NonNull
  public final IncludeBtnSberPayBinding includeBtnSberPay;

  @NonNull
  public final ItemGooglePayButtonBinding includeGooglePayButton;

  @NonNull
  public final MaterialTextView tvCurrency;

  @NonNull
  public final MaterialTextView tvPriceDecimal;

  @NonNull
  public final MaterialTextView tvPriceInt;

  @NonNull
  public final MaterialTextView tvSubtitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTotalPayment;

  /**
   * The two include parameters have names that differ from the fields they fill, so when editing,
   * match them by position, fifth and sixth.
   */
  private PaymentSheetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCard,
      @NonNull MaterialButton btnFastPaymentSystem, @NonNull View curtain,
      @NonNull IncludeBtnSberPayBinding sberPayInclude,
      @NonNull ItemGooglePayButtonBinding googlePayInclude, @NonNull MaterialTextView tvCurrency,
      @NonNull MaterialTextView tvPriceDecimal, @NonNull MaterialTextView tvPriceInt,
      @NonNull MaterialTextView tvSubtitle, @NonNull MaterialTextView tvTitle,
      @NonNull MaterialTextView tvTotalPayment) {
    this.rootView = rootView;
    this.btnCard = btnCard;
    this.btnFastPaymentSystem = btnFastPaymentSystem;
    this.curtain = curtain;
    this.includeBtnSberPay = sberPayInclude;
    this.includeGooglePayButton = googlePayInclude;
    this.tvCurrency = tvCurrency;
    this.tvPriceDecimal = tvPriceDecimal;
    this.tvPriceInt = tvPriceInt;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTotalPayment = tvTotalPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups start at btnCard and end at tvTotalPayment; if both curtain and tvTitle are missing,
   * curtain is checked earlier, so it is the only one reported.
   */
  @NonNull
  public static PaymentSheetBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.btnCard;
      MaterialButton btnCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCard == null) {
        break missingId;
      }

      id = ViewIds.btnFastPaymentSystem;
      MaterialButton btnFastPaymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnFastPaymentSystem == null) {
        break missingId;
      }

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = ViewIds.includeBtnSberPay;
      View includeBtnSberPay = ViewBindings.findChildViewById(rootView, id);
      if (includeBtnSberPay == null) {
        break missingId;
      }
      // This nested bind may throw its own missing-view exception for the included layout, before
      // any later id of this sheet is looked up.
      IncludeBtnSberPayBinding sberPayInclude = IncludeBtnSberPayBinding.bind(includeBtnSberPay);

      id = ViewIds.includeGooglePayButton;
      View includeGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (includeGooglePayButton == null) {
        break missingId;
      }
      // Same pattern as the include above: the found view is wrapped at once, so a fault inside it
      // surfaces before tvCurrency is checked.
      ItemGooglePayButtonBinding googlePayInclude = ItemGooglePayButtonBinding.bind(includeGooglePayButton);

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvPriceInt;
      MaterialTextView tvPriceInt = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInt == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      MaterialTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPayment;
      MaterialTextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded; a root of another type fails here
      // with ClassCastException.
      return new PaymentSheetBinding((ConstraintLayout) rootView, btnCard, btnFastPaymentSystem,
          curtain, sberPayInclude, googlePayInclude, tvCurrency, tvPriceDecimal, tvPriceInt,
          tvSubtitle, tvTitle, tvTotalPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
