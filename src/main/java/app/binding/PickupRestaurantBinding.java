/*
 * Binds an already inflated ConstraintLayout row to its two text children, a pickup title and a
 * restaurant name. It has no inflate method, so callers must supply the view; bind looks each
 * child up below the root in a fixed order and fails on the first one missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickupRestaurantBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView pickupTitle;

  public final MaterialTextView restaurantName;

  private PickupRestaurantBinding(ConstraintLayout rootView, MaterialTextView pickupTitle,
      MaterialTextView restaurantName) {
    this.rootView = rootView;
    this.pickupTitle = pickupTitle;
    this.restaurantName = restaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupRestaurantBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below, reporting its id.
    int id;
    missingId: {
      id = ViewIds.tvChoosePickupRestaurant;
      MaterialTextView pickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupTitle == null) {
        break missingId;
      }

      id = ViewIds.tvMainTextRestaurant;
      MaterialTextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-id error.
      return new PickupRestaurantBinding((ConstraintLayout) rootView, pickupTitle, restaurantName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
