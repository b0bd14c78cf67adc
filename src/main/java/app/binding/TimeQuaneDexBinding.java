/*
 * Binds a delivery time interval item with a ConstraintLayout root, a select button and two text
 * views for the time and the delivery price. inflate inflates the item detached, optionally
 * attaches it, then calls bind, which also exposes the root itself as the layout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimeQuaneDexBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton selectButton;

  /**
   * This is the same object as the root, not a separate child, so it needs no lookup and can never
   * be the missing view.
   */
  public final ConstraintLayout layout;

  public final MaterialTextView deliveryPriceText;

  public final MaterialTextView timeText;

  private TimeQuaneDexBinding(ConstraintLayout rootView, AppCompatButton selectButton,
      ConstraintLayout layout, MaterialTextView deliveryPriceText, MaterialTextView timeText) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.layout = layout;
    this.deliveryPriceText = deliveryPriceText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeQuaneDexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_time_delivery_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeQuaneDexBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = ViewIds.btnSelect;
      AppCompatButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // This cast runs after only the button is found, so a root of another type throws
      // ClassCastException here even if later children are also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = ViewIds.tvDeliveryPrice;
      MaterialTextView deliveryPriceText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceText == null) {
        break missingId;
      }

      id = ViewIds.tvTime;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // rootView is cast again for the constructor, so both root and layout refer to the same
      // instance.
      return new TimeQuaneDexBinding((ConstraintLayout) rootView, selectButton, layout,
          deliveryPriceText, timeText);
    }
    // id holds btnSelect, tvDeliveryPrice or tvTime, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
