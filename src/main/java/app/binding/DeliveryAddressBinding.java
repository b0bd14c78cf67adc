/*
 * Gathers seven required views under a ConstraintLayout root. Three of them are included
 * sub-layouts, so bind finds each include's view and wraps it in that sub-layout's own binding,
 * which nests bindings instead of exposing raw views. Lookups run in a fixed order and stop at the
 * first missing id, which is then reported by its resource name.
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

public final class DeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id actionBar; its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBackTitleBinding actionBar;

  @NonNull
  public final Barrier controlBarrier;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A binding created from the clLoading view, not the view itself, so callers reach that view
   * through its getRoot.
   */
  @NonNull
  public final EmptyLayoutBinding loadingLayout;

  /**
   * A nested binding over the includePartnerDeliveryVariants view, built with
   * PickupRestaurantBinding.bind.
   */
  @NonNull
  public final PickupRestaurantBinding partnerDeliveryVariants;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final MaterialTextView errorText;

  private DeliveryAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding actionBar, @NonNull Barrier controlBarrier,
      @NonNull MaterialButton continueButton, @NonNull EmptyLayoutBinding loadingLayout,
      @NonNull PickupRestaurantBinding partnerDeliveryVariants, @NonNull RecyclerView addressList,
      @NonNull MaterialTextView errorText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.controlBarrier = controlBarrier;
    this.continueButton = continueButton;
    this.loadingLayout = loadingLayout;
    this.partnerDeliveryVariants = partnerDeliveryVariants;
    this.addressList = addressList;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, and the first null ends the search. So when several views
      // are missing, only the earliest one in this sequence is named.
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The include is null-checked before it is handed to ToolbarBackTitleBinding.bind, so a
      // missing include is reported as actionBar. Anything thrown inside that nested bind
      // propagates directly and skips the missing-id message below.
      ToolbarBackTitleBinding actionBarBinding = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.barrierControl;
      Barrier controlBarrier = ViewBindings.findChildViewById(rootView, id);
      if (controlBarrier == null) {
        break missingId;
      }

      id = ViewIds.btnContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Same pattern as the action bar: the nested binding is built only after the clLoading view
      // is known to exist.
      EmptyLayoutBinding loadingLayoutBinding = EmptyLayoutBinding.bind(loadingLayout);

      id = ViewIds.includePartnerDeliveryVariants;
      View partnerDeliveryVariants = ViewBindings.findChildViewById(rootView, id);
      if (partnerDeliveryVariants == null) {
        break missingId;
      }
      PickupRestaurantBinding partnerDeliveryVariantsBinding = PickupRestaurantBinding.bind(partnerDeliveryVariants);

      id = ViewIds.rvAddress;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = ViewIds.tvErrorText;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the raw include views. The cast requires
      // the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new DeliveryAddressBinding((ConstraintLayout) rootView, actionBarBinding,
          controlBarrier, continueButton, loadingLayoutBinding, partnerDeliveryVariantsBinding,
          addressList, errorText);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the message
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
