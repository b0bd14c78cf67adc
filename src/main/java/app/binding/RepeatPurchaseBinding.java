/*
 * Gives the repeat-purchase screen typed access to its views: an app bar with its own binding, a
 * product list, a scroll container, a loading section, the repeat button and its container, and
 * text views for address, order date and price. bind looks up each required child by id and
 * throws, naming the first missing one in lookup order. The private constructor only stores what
 * bind found, and getRoot returns the view bind received.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class RepeatPurchaseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Built from the child with id actionBar, but typed as ToolbarBackTitleBinding, unlike the
   * ActionBarBinding the register screen builds from the same id.
   */
  public final ToolbarBackTitleBinding appBar;

  public final RecyclerView productsList;

  public final NestedScrollView scrollContainer;

  public final LoadingBinding loadingContainer;

  public final MaterialButton repeatPurchaseButton;

  public final FrameLayout repeatPurchaseContainer;

  public final MaterialTextView addressHeaderView;

  public final MaterialTextView addressView;

  public final MaterialTextView currencyView;

  public final LinearLayout deliveryTypeContainer;

  public final MaterialTextView orderDateHeaderView;

  public final MaterialTextView orderDateView;

  /**
   * priceView and priceDecimalView are separate views bound to tvPrice and tvPriceDecimal.
   */
  public final MaterialTextView priceDecimalView;

  public final MaterialTextView priceView;

  /**
   * Seven MaterialTextView parameters sit side by side and the constructor takes priceDecimalView
   * before priceView, so a swapped argument in bind compiles silently.
   */
  private RepeatPurchaseBinding(ConstraintLayout rootView, ToolbarBackTitleBinding appBar,
      RecyclerView productsList, NestedScrollView scrollContainer, LoadingBinding loadingContainer,
      MaterialButton repeatPurchaseButton, FrameLayout repeatPurchaseContainer,
      MaterialTextView addressHeaderView, MaterialTextView addressView, MaterialTextView currencyView,
      LinearLayout deliveryTypeContainer, MaterialTextView orderDateHeaderView,
      MaterialTextView orderDateView, MaterialTextView priceDecimalView, MaterialTextView priceView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.productsList = productsList;
    this.scrollContainer = scrollContainer;
    this.loadingContainer = loadingContainer;
    this.repeatPurchaseButton = repeatPurchaseButton;
    this.repeatPurchaseContainer = repeatPurchaseContainer;
    this.addressHeaderView = addressHeaderView;
    this.addressView = addressView;
    this.currencyView = currencyView;
    this.deliveryTypeContainer = deliveryTypeContainer;
    this.orderDateHeaderView = orderDateHeaderView;
    this.orderDateView = orderDateView;
    this.priceDecimalView = priceDecimalView;
    this.priceView = priceView;
  }

  /**
   * Same scheme as the register binding: id records the lookup in progress, so a break leaves it
   * holding the missing view's id for the error message below.
   */
  public static RepeatPurchaseBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(view, id);
      if (actionBar == null) {
        break missingId;
      }
      // ToolbarBackTitleBinding.bind runs as soon as actionBar is found, so a failure inside it
      // stops bind before the later lookups.
      ToolbarBackTitleBinding actionBarBinding = ToolbarBackTitleBinding.bind(actionBar);

      id = ViewIds.btnRepeatPurchase;
      MaterialButton repeatPurchaseButton = ViewBindings.findChildViewById(view, id);
      if (repeatPurchaseButton == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(view, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding loadingContainer = LoadingBinding.bind(clLoading);

      id = ViewIds.flRepeatPurchaseContainer;
      FrameLayout repeatPurchaseContainer = ViewBindings.findChildViewById(view, id);
      if (repeatPurchaseContainer == null) {
        break missingId;
      }

      id = ViewIds.llDeliveryTypeContainer;
      LinearLayout deliveryTypeContainer = ViewBindings.findChildViewById(view, id);
      if (deliveryTypeContainer == null) {
        break missingId;
      }

      id = ViewIds.rvProducts;
      RecyclerView productsList = ViewBindings.findChildViewById(view, id);
      if (productsList == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(view, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.tvAddress;
      MaterialTextView addressView = ViewBindings.findChildViewById(view, id);
      if (addressView == null) {
        break missingId;
      }

      id = ViewIds.tvAddressHeader;
      MaterialTextView addressHeaderView = ViewBindings.findChildViewById(view, id);
      if (addressHeaderView == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView currencyView = ViewBindings.findChildViewById(view, id);
      if (currencyView == null) {
        break missingId;
      }

      id = ViewIds.tvOrderDate;
      MaterialTextView orderDateView = ViewBindings.findChildViewById(view, id);
      if (orderDateView == null) {
        break missingId;
      }

      id = ViewIds.tvOrderDateHeader;
      MaterialTextView orderDateHeaderView = ViewBindings.findChildViewById(view, id);
      if (orderDateHeaderView == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView priceView = ViewBindings.findChildViewById(view, id);
      if (priceView == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView priceDecimalView = ViewBindings.findChildViewById(view, id);
      if (priceDecimalView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; another type throws
      // ClassCastException after every child was found.
      return new RepeatPurchaseBinding((ConstraintLayout) view, actionBarBinding, productsList,
          scrollContainer, loadingContainer, repeatPurchaseButton, repeatPurchaseContainer,
          addressHeaderView, addressView, currencyView, deliveryTypeContainer, orderDateHeaderView,
          orderDateView, priceDecimalView, priceView);
    }
    // Only a break reaches this point, so id names the failed lookup and the resource name makes
    // the exception message readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
