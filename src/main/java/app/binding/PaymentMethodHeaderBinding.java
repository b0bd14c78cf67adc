/*
 * Inflates and binds a payment method header item whose entire layout is one MaterialTextView.
 * bind checks the root for null and casts it. That same object is exposed both as getRoot() and as
 * text.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import com.google.android.material.textview.MaterialTextView;

public final class PaymentMethodHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView text;

  private PaymentMethodHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below, only when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.item_order_payment_method_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done because the root view is the text. A root of another type fails with
    // ClassCastException.
    MaterialTextView text = (MaterialTextView) rootView;

    return new PaymentMethodHeaderBinding((MaterialTextView) rootView, text);
  }
}
