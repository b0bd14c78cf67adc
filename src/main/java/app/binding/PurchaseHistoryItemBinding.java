/*
 * Binds one purchase history entry laid out in a MaterialCardView: an icon plus eight text views
 * for address, bonuses, currency, date, delivery type and three summary parts. inflate creates the
 * card from its layout. bind looks up the nine children in a fixed order and builds the holder
 * only when all exist. Callers fill the text fields after binding; the binding itself sets no
 * content.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class PurchaseHistoryItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final MaterialTextView bonuses;

  @NonNull
  public final MaterialTextView currency;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView deliveryType;

  @NonNull
  public final MaterialTextView summary;

  @NonNull
  public final MaterialTextView summaryDecimal;

  @NonNull
  public final MaterialTextView summaryValue;

  private PurchaseHistoryItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView address,
      @NonNull MaterialTextView bonuses, @NonNull MaterialTextView currency,
      @NonNull MaterialTextView date, @NonNull MaterialTextView deliveryType,
      @NonNull MaterialTextView summary, @NonNull MaterialTextView summaryDecimal,
      @NonNull MaterialTextView summaryValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.address = address;
    this.bonuses = bonuses;
    this.currency = currency;
    this.date = date;
    this.deliveryType = deliveryType;
    this.summary = summary;
    this.summaryDecimal = summaryDecimal;
    this.summaryValue = summaryValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the card layout parameters from that
    // parent; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.item_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent only the
    // first in this order is named. For example, with both tvDate and tvSummary missing, the
    // exception reports tvDate.
    missingId: {
      // The icon field is found under the id imageView, so the field name and the layout id
      // differ; renaming either one must keep this mapping.
      id = ViewIds.imageView;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = ViewIds.tvBonuses;
      MaterialTextView bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = ViewIds.tvDate;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryType;
      MaterialTextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = ViewIds.tvSummary;
      MaterialTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ViewIds.tvSummaryDecimal;
      MaterialTextView summaryDecimal = ViewBindings.findChildViewById(rootView, id);
      if (summaryDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvSummaryValue;
      MaterialTextView summaryValue = ViewBindings.findChildViewById(rootView, id);
      if (summaryValue == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Eight of the ten are
      // MaterialTextView, so a swap would still compile but wire the wrong views to the fields.
      return new PurchaseHistoryItemBinding((MaterialCardView) rootView, icon, address, bonuses,
          currency, date, deliveryType, summary, summaryDecimal, summaryValue);
    }
    // Resolving the name here yields a readable id in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
