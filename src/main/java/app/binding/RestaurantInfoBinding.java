/*
 * Binds an already-inflated restaurant information panel rooted at a ConstraintLayout. The panel
 * holds a curtain view, four guidelines and five text views for title, address, working hours,
 * delivery time and delivery price. bind checks each ID in order and builds the object only once
 * all ten children are found. The first missing child aborts with an exception that names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import app.di2.ViewIds;

public final class RestaurantInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root: bind fills this field with the root view cast to ConstraintLayout, so
   * anything done through it applies to the whole panel.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Declared as plain View, so any view type under this ID satisfies bind and no narrower type is
   * checked.
   */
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
  public final MaterialTextView deliveryPriceView;

  @NonNull
  public final MaterialTextView deliveryTimeView;

  @NonNull
  public final MaterialTextView restaurantAddressView;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final MaterialTextView workingHoursView;

  private RestaurantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View curtain,
      @NonNull Guideline bottomGuideline, @NonNull Guideline endGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline topGuideline,
      @NonNull MaterialTextView deliveryPriceView, @NonNull MaterialTextView deliveryTimeView,
      @NonNull MaterialTextView restaurantAddressView, @NonNull MaterialTextView titleView,
      @NonNull MaterialTextView workingHoursView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.curtain = curtain;
    this.bottomGuideline = bottomGuideline;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.deliveryPriceView = deliveryPriceView;
    this.deliveryTimeView = deliveryTimeView;
    this.restaurantAddressView = restaurantAddressView;
    this.titleView = titleView;
    this.workingHoursView = workingHoursView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the block so it survives a break; each step sets it before searching,
    // letting the handler below report exactly which lookup failed.
    missingId: {
      // Casting before any lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view exception.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;

      id = ViewIds.curtain;
      View curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      // These guideline IDs are the same ViewIds constants used by the receiver-editing screen;
      // findChildViewById searches only below this root, so views in another layout are never
      // picked up.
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

      id = ViewIds.tvDeliveryPrice;
      MaterialTextView deliveryPriceView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceView == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryTime;
      MaterialTextView deliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeView == null) {
        break missingId;
      }

      id = ViewIds.tvRestaurantAddress;
      MaterialTextView restaurantAddressView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantAddressView == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.tvWorkingHours;
      MaterialTextView workingHoursView = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursView == null) {
        break missingId;
      }

      // rootView and constraintLayout2 are the same object, passed twice so that getRoot and the
      // public field both reach it.
      return new RestaurantInfoBinding((ConstraintLayout) rootView, constraintLayout2, curtain,
          bottomGuideline, endGuideline, startGuideline, topGuideline, deliveryPriceView,
          deliveryTimeView, restaurantAddressView, titleView, workingHoursView);
    }
    // Reached only by a break; for example, if tvTitle is absent, id is ViewIds.tvTitle and the
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
