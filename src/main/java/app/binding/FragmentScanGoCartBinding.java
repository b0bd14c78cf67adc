/*
 * Binds a cart screen's inflated view tree into typed fields: buttons, price and currency text,
 * the cart list, an included empty-message layout and two custom views. bind looks up each view by
 * ID in a fixed order inside a labeled block. It stops at the first absent view and throws with
 * that ID's resource name; otherwise it builds the immutable instance. Only bind is offered, so
 * the layout is inflated elsewhere and its root passed in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ZalmeLiaReturnDeletedProductView;
import ru.caldefen.presentation.view.SelreRoOverlayView;

/** View binding for the cart layout. */
public final class FragmentScanGoCartBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckout;

  @NonNull
  public final AppCompatImageButton btnHome;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final AppCompatImageButton btnTutorial;

  /**
   * Nested binding for the included empty-message layout. It is built from the include's own root
   * rather than from the whole screen.
   */
  @NonNull
  public final HeaderMessageBinding emptyMessageBinding;

  @NonNull
  public final RecyclerView rvCartContent;

  @NonNull
  public final SelreRoOverlayView tutorialOverlay;

  @NonNull
  public final MaterialTextView tvCurrency;

  /**
   * Declared as plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View tvFirstDivider;

  @NonNull
  public final MaterialTextView tvPriceFract;

  @NonNull
  public final MaterialTextView tvPriceInt;

  @NonNull
  public final MaterialTextView tvTotalPayment;

  @NonNull
  public final ZalmeLiaReturnDeletedProductView viewReturnDeletedProduct;

  private FragmentScanGoCartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnCheckout,
      @NonNull AppCompatImageButton btnHome, @NonNull MaterialButton btnScan,
      @NonNull AppCompatImageButton btnTutorial, @NonNull HeaderMessageBinding emptyMessageBinding,
      @NonNull RecyclerView rvCartContent, @NonNull SelreRoOverlayView tutorialOverlay,
      @NonNull MaterialTextView tvCurrency, @NonNull View tvFirstDivider,
      @NonNull MaterialTextView tvPriceFract, @NonNull MaterialTextView tvPriceInt,
      @NonNull MaterialTextView tvTotalPayment,
      @NonNull ZalmeLiaReturnDeletedProductView viewReturnDeletedProduct) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnHome = btnHome;
    this.btnScan = btnScan;
    this.btnTutorial = btnTutorial;
    this.emptyMessageBinding = emptyMessageBinding;
    this.rvCartContent = rvCartContent;
    this.tutorialOverlay = tutorialOverlay;
    this.tvCurrency = tvCurrency;
    this.tvFirstDivider = tvFirstDivider;
    this.tvPriceFract = tvPriceFract;
    this.tvPriceInt = tvPriceInt;
    this.tvTotalPayment = tvTotalPayment;
    this.viewReturnDeletedProduct = viewReturnDeletedProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanGoCartBinding bind(@NonNull View rootView) {
    // Carries the ID of the current lookup out of the labeled block, so after a break the error
    // reports the first view missing in the order below. For example, if btnHome and btnScan are
    // both absent, only btnHome is named.
    int id;
    missingId: {
      id = ViewIds.btnCheckout;
      // findChildViewById searches below the root and returns null when nothing matches. The null
      // check turns that into a break rather than leaving a null field.
      MaterialButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = ViewIds.btnHome;
      AppCompatImageButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = ViewIds.btnScan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = ViewIds.btnTutorial;
      AppCompatImageButton btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = ViewIds.includeEmptyMessage;
      // The include's root is fetched as a plain View first. Only after it is known to exist is it
      // handed to HeaderMessageBinding.bind, so an absent include is reported here under the
      // includeEmptyMessage ID.
      View includeEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyMessage == null) {
        break missingId;
      }
      HeaderMessageBinding emptyMessageBinding = HeaderMessageBinding.bind(includeEmptyMessage);

      id = ViewIds.rvCartContent;
      RecyclerView rvCartContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCartContent == null) {
        break missingId;
      }

      id = ViewIds.tutorialOverlay;
      // SelreRoOverlayView and ZalmeLiaReturnDeletedProductView are custom views; the generic
      // lookup casts to them, so a different view type under these IDs throws ClassCastException.
      SelreRoOverlayView tutorialOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tutorialOverlay == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvFirstDivider;
      View tvFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDivider == null) {
        break missingId;
      }

      id = ViewIds.tvPriceFract;
      MaterialTextView tvPriceFract = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFract == null) {
        break missingId;
      }

      id = ViewIds.tvPriceInt;
      MaterialTextView tvPriceInt = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInt == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPayment;
      MaterialTextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = ViewIds.viewReturnDeletedProduct;
      ZalmeLiaReturnDeletedProductView viewReturnDeletedProduct = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnDeletedProduct == null) {
        break missingId;
      }

      // Every lookup above has passed, so all fourteen constructor arguments are non-null. The
      // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentScanGoCartBinding((ConstraintLayout) rootView, btnCheckout, btnHome, btnScan,
          btnTutorial, emptyMessageBinding, rvCartContent, tutorialOverlay, tvCurrency,
          tvFirstDivider, tvPriceFract, tvPriceInt, tvTotalPayment, viewReturnDeletedProduct);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message shows a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
