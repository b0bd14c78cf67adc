/*
 * Binds an already inflated order confirmation screen with a ConstraintLayout root. The toolbar
 * and the loading overlay are exposed as nested bindings, and every comment, delivery and pickup
 * field as a typed view. bind performs twenty child lookups in a fixed order inside a labeled
 * block. The first missing id is turned into its resource name and thrown as NullPointerException.
 * Only a complete set of views reaches the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

/**
 * Binds an order details screen that holds both delivery and pickup detail views. All of them must
 * exist in the layout, whichever one is shown. There is no inflate method here, so the caller
 * supplies a view that is already inflated.
 */
public final class FragmentApproveOrderBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ActionBarBinding toolbar;

  @NonNull
  public final MaterialButton btnSendOrder;

  @NonNull
  public final LoadingBinding loading;

  /**
   * The edit text and its TextInputLayout are found separately by id; bind does not check that one
   * sits inside the other.
   */
  @NonNull
  public final TextInputEditText etCommentOrder;

  @NonNull
  public final TextInputLayout ilCommentOrder;

  /**
   * Visibility is not touched here; bind only stores the reference, and the view keeps whatever
   * state the layout gave it.
   */
  @NonNull
  public final LinearLayout llDeliveryDetails;

  @NonNull
  public final LinearLayout llPickupDetails;

  @NonNull
  public final ScrollView mainViewContainer;

  @NonNull
  public final MaterialTextView tvAddress;

  @NonNull
  public final MaterialTextView tvDeliveryCaption;

  @NonNull
  public final MaterialTextView tvQuaneDex;

  @NonNull
  public final MaterialTextView tvEntrance;

  @NonNull
  public final MaterialTextView tvFlat;

  @NonNull
  public final MaterialTextView tvFloor;

  @NonNull
  public final MaterialTextView tvIntercom;

  @NonNull
  public final MaterialTextView tvPickupCaption;

  @NonNull
  public final MaterialTextView tvPickupInterval;

  @NonNull
  public final MaterialTextView tvPickupShopAddress;

  @NonNull
  public final MaterialTextView tvPickupShopName;

  @NonNull
  public final MaterialTextView tvPickupType;

  /**
   * Called only from bind; it stores the references and performs no checks of its own.
   */
  private FragmentApproveOrderBinding(@NonNull ConstraintLayout root, @NonNull ActionBarBinding toolbar,
      @NonNull MaterialButton btnSendOrder, @NonNull LoadingBinding loading,
      @NonNull TextInputEditText etCommentOrder, @NonNull TextInputLayout ilCommentOrder,
      @NonNull LinearLayout llDeliveryDetails, @NonNull LinearLayout llPickupDetails,
      @NonNull ScrollView mainViewContainer, @NonNull MaterialTextView tvAddress,
      @NonNull MaterialTextView tvDeliveryCaption, @NonNull MaterialTextView tvQuaneDex,
      @NonNull MaterialTextView tvEntrance, @NonNull MaterialTextView tvFlat,
      @NonNull MaterialTextView tvFloor, @NonNull MaterialTextView tvIntercom,
      @NonNull MaterialTextView tvPickupCaption, @NonNull MaterialTextView tvPickupInterval,
      @NonNull MaterialTextView tvPickupShopAddress, @NonNull MaterialTextView tvPickupShopName,
      @NonNull MaterialTextView tvPickupType) {
    this.root = root;
    this.toolbar = toolbar;
    this.btnSendOrder = btnSendOrder;
    this.loading = loading;
    this.etCommentOrder = etCommentOrder;
    this.ilCommentOrder = ilCommentOrder;
    this.llDeliveryDetails = llDeliveryDetails;
    this.llPickupDetails = llPickupDetails;
    this.mainViewContainer = mainViewContainer;
    this.tvAddress = tvAddress;
    this.tvDeliveryCaption = tvDeliveryCaption;
    this.tvQuaneDex = tvQuaneDex;
    this.tvEntrance = tvEntrance;
    this.tvFlat = tvFlat;
    this.tvFloor = tvFloor;
    this.tvIntercom = tvIntercom;
    this.tvPickupCaption = tvPickupCaption;
    this.tvPickupInterval = tvPickupInterval;
    this.tvPickupShopAddress = tvPickupShopAddress;
    this.tvPickupShopName = tvPickupShopName;
    this.tvPickupType = tvPickupType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Needs the root of an inflated layout; nothing is inflated or attached here, and the method
   * either returns a complete binding or throws.
   */
  @NonNull
  public static FragmentApproveOrderBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // A break from any check skips the return and lands on the shared error path after the block.
    missingId: {
      // The view with id actionBar is exposed as the toolbar field through ActionBarBinding, so
      // the id and the field name differ.
      id = ViewIds.actionBar;
      // findChildViewById searches below rootView, so the root itself carrying this id would not
      // satisfy the lookup.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // ActionBarBinding.bind checks its own child views and can throw before the remaining
      // lookups run.
      ActionBarBinding toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.btnSendOrder;
      MaterialButton btnSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnSendOrder == null) {
        break missingId;
      }

      // The clLoading view is wrapped as the loading binding. A missing inner view fails inside
      // LoadingBinding.bind, not here.
      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding loading = LoadingBinding.bind(clLoading);

      id = ViewIds.etCommentOrder;
      TextInputEditText etCommentOrder = ViewBindings.findChildViewById(rootView, id);
      if (etCommentOrder == null) {
        break missingId;
      }

      id = ViewIds.ilCommentOrder;
      TextInputLayout ilCommentOrder = ViewBindings.findChildViewById(rootView, id);
      if (ilCommentOrder == null) {
        break missingId;
      }

      // The delivery and pickup containers are both required; if either one is removed from the
      // layout, bind fails for every order.
      id = ViewIds.llDeliveryDetails;
      LinearLayout llDeliveryDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetails == null) {
        break missingId;
      }

      id = ViewIds.llPickupDetails;
      LinearLayout llPickupDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPickupDetails == null) {
        break missingId;
      }

      id = ViewIds.mainViewContainer;
      // The generic lookup is cast on assignment, so if this id belongs to a view that is not a
      // ScrollView, this line throws ClassCastException instead of taking the missing-view path.
      ScrollView mainViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainViewContainer == null) {
        break missingId;
      }

      // The delivery text views are looked up before the pickup ones. This order decides which id
      // is reported when several are missing: with both tvAddress and tvPickupType absent, the
      // message names tvAddress.
      id = ViewIds.tvAddress;
      MaterialTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveryCaption;
      MaterialTextView tvDeliveryCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCaption == null) {
        break missingId;
      }

      id = ViewIds.tvQuaneDex;
      MaterialTextView tvQuaneDex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuaneDex == null) {
        break missingId;
      }

      id = ViewIds.tvEntrance;
      MaterialTextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = ViewIds.tvFlat;
      MaterialTextView tvFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvFlat == null) {
        break missingId;
      }

      id = ViewIds.tvFloor;
      MaterialTextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = ViewIds.tvIntercom;
      MaterialTextView tvIntercom = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercom == null) {
        break missingId;
      }

      id = ViewIds.tvPickupCaption;
      MaterialTextView tvPickupCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupCaption == null) {
        break missingId;
      }

      id = ViewIds.tvPickupInterval;
      MaterialTextView tvPickupInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupInterval == null) {
        break missingId;
      }

      id = ViewIds.tvPickupShopAddress;
      MaterialTextView tvPickupShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupShopAddress == null) {
        break missingId;
      }

      id = ViewIds.tvPickupShopName;
      MaterialTextView tvPickupShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupShopName == null) {
        break missingId;
      }

      id = ViewIds.tvPickupType;
      MaterialTextView tvPickupType = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupType == null) {
        break missingId;
      }

      // Constructor arguments must follow the parameter order; several neighbours share the
      // MaterialTextView type, so a swap still compiles.
      return new FragmentApproveOrderBinding((ConstraintLayout) rootView, toolbar, btnSendOrder, loading,
          etCommentOrder, ilCommentOrder, llDeliveryDetails, llPickupDetails, mainViewContainer,
          tvAddress, tvDeliveryCaption, tvQuaneDex, tvEntrance, tvFlat, tvFloor,
          tvIntercom, tvPickupCaption, tvPickupInterval, tvPickupShopAddress, tvPickupShopName,
          tvPickupType);
    }
    // The id still holds the first failed lookup, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown even though rootView itself is non-null; here the type signals a
    // missing required child, and callers that catch only other exception types will not intercept
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
