/*
 * Resolves the child views of the basket payment screen from an already inflated ConstraintLayout
 * and holds them as final fields, so callers reach the back, home, card, fast payment system,
 * Google Pay and SberPay buttons, the cart RecyclerView and the price text views without repeated
 * lookups. The static bind method looks up each ID in a fixed order, builds nested bindings for
 * the two included button layouts, and passes everything to the private constructor. A lookup that
 * returns null ends construction with a NullPointerException naming the missing resource, so an
 * instance exists only when all twenty lookups succeeded.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BasketPaymentBinding implements ViewBinding {
  /**
   * Holds the same View that was passed to bind, cast to ConstraintLayout; it is private and
   * reached only through getRoot.
   */
  private final ConstraintLayout root;
  public final Barrier barrierPayButton;
  public final Barrier barrierPayButtons;
  public final Barrier barrierPrice;
  public final AppCompatImageButton btnBack;
  public final MaterialButton btnCard;
  public final MaterialButton btnFastPaymentSystem;
  public final AppCompatImageButton btnHome;
  /**
   * Wraps the included Google Pay button layout, whose root was found under
   * ViewIds.includeGooglePayButton, so the field name differs from the ID it came from.
   */
  public final ItemGooglePayButtonBinding googlePayButton;
  /**
   * Wraps the SberPay include found under ViewIds.includeSberPayButton, again under a field name
   * that differs from its ID.
   */
  public final IncludeBtnSberPayBinding sberPayButton;
  public final RecyclerView rvCartContent;
  public final MaterialTextView tvBasketSum;
  public final MaterialTextView tvCurrency;
  public final MaterialTextView tvDiscount;
  public final MaterialTextView tvDiscountFieldDescription;
  public final MaterialTextView tvPriceFract;
  public final MaterialTextView tvPriceInt;
  public final MaterialTextView tvProductsCountInBasket;
  public final MaterialTextView tvTotalPayment;
  public final View vDivider;
  public final View vFirstDivider;

  /**
   * Private so that instances come only from bind, which null-checks every argument before calling
   * it.
   */
  private BasketPaymentBinding(ConstraintLayout root, Barrier barrierPayButton,
      Barrier barrierPayButtons, Barrier barrierPrice, AppCompatImageButton btnBack,
      MaterialButton btnCard, MaterialButton btnFastPaymentSystem, AppCompatImageButton btnHome,
      ItemGooglePayButtonBinding googlePayButton, IncludeBtnSberPayBinding sberPayButton,
      RecyclerView rvCartContent, MaterialTextView tvBasketSum, MaterialTextView tvCurrency,
      MaterialTextView tvDiscount, MaterialTextView tvDiscountFieldDescription,
      MaterialTextView tvPriceFract, MaterialTextView tvPriceInt,
      MaterialTextView tvProductsCountInBasket, MaterialTextView tvTotalPayment, View vDivider,
      View vFirstDivider) {
    this.root = root;
    this.barrierPayButton = barrierPayButton;
    this.barrierPayButtons = barrierPayButtons;
    this.barrierPrice = barrierPrice;
    this.btnBack = btnBack;
    this.btnCard = btnCard;
    this.btnFastPaymentSystem = btnFastPaymentSystem;
    this.btnHome = btnHome;
    this.googlePayButton = googlePayButton;
    this.sberPayButton = sberPayButton;
    this.rvCartContent = rvCartContent;
    this.tvBasketSum = tvBasketSum;
    this.tvCurrency = tvCurrency;
    this.tvDiscount = tvDiscount;
    this.tvDiscountFieldDescription = tvDiscountFieldDescription;
    this.tvPriceFract = tvPriceFract;
    this.tvPriceInt = tvPriceInt;
    this.tvProductsCountInBasket = tvProductsCountInBasket;
    this.tvTotalPayment = tvTotalPayment;
    this.vDivider = vDivider;
    this.vFirstDivider = vFirstDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up each child ID under view in declaration order and returns a fully populated binding.
   * The view must be the layout's root ConstraintLayout; a view of another type passes every
   * lookup and then fails at the final cast with a ClassCastException.
   */
  public static BasketPaymentBinding bind(View view) {
    // Always holds the most recently attempted ID, so a failed lookup leaves it pointing at the
    // missing view; for example, if btnCard is absent the block exits with id equal to
    // ViewIds.btnCard and the message names that resource.
    int id;
    // Each break jumps past the return straight to the error path below, so the return is reached
    // only after every lookup produced a non-null view.
    missingId: {
      id = ViewIds.barrierPayButton;
      Barrier barrierPayButton = ViewBindings.findChildViewById(view, id);
      if (barrierPayButton == null) {
        break missingId;
      }

      id = ViewIds.barrierPayButtons;
      Barrier barrierPayButtons = ViewBindings.findChildViewById(view, id);
      if (barrierPayButtons == null) {
        break missingId;
      }

      id = ViewIds.barrierPrice;
      Barrier barrierPrice = ViewBindings.findChildViewById(view, id);
      if (barrierPrice == null) {
        break missingId;
      }

      id = ViewIds.btnBack;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btnCard;
      MaterialButton btnCard = ViewBindings.findChildViewById(view, id);
      if (btnCard == null) {
        break missingId;
      }

      id = ViewIds.btnFastPaymentSystem;
      MaterialButton btnFastPaymentSystem = ViewBindings.findChildViewById(view, id);
      if (btnFastPaymentSystem == null) {
        break missingId;
      }

      id = ViewIds.btnHome;
      AppCompatImageButton btnHome = ViewBindings.findChildViewById(view, id);
      if (btnHome == null) {
        break missingId;
      }

      // The include is found by its include ID and then bound by its own class before any later
      // lookup, so a problem inside the Google Pay layout surfaces before a missing view further
      // down the list.
      id = ViewIds.includeGooglePayButton;
      View googlePayButton = ViewBindings.findChildViewById(view, id);
      if (googlePayButton == null) {
        break missingId;
      }
      // Nested binding is built only once the include root is known to be non-null. Its own
      // missing children throw from inside ItemGooglePayButtonBinding.bind.
      ItemGooglePayButtonBinding binding_googlePayButton = ItemGooglePayButtonBinding.bind(googlePayButton);

      id = ViewIds.includeSberPayButton;
      View sberPayButton = ViewBindings.findChildViewById(view, id);
      if (sberPayButton == null) {
        break missingId;
      }
      // An exception raised here comes from IncludeBtnSberPayBinding.bind, not from the handler below, so
      // its message describes that layout.
      IncludeBtnSberPayBinding binding_sberPayButton = IncludeBtnSberPayBinding.bind(sberPayButton);

      // The remaining lookups are plain views with no nested binding; each is only null-checked.
      id = ViewIds.rvCartContent;
      RecyclerView rvCartContent = ViewBindings.findChildViewById(view, id);
      if (rvCartContent == null) {
        break missingId;
      }

      id = ViewIds.tvBasketSum;
      MaterialTextView tvBasketSum = ViewBindings.findChildViewById(view, id);
      if (tvBasketSum == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(view, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvDiscount;
      MaterialTextView tvDiscount = ViewBindings.findChildViewById(view, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ViewIds.tvDiscountFieldDescription;
      MaterialTextView tvDiscountFieldDescription = ViewBindings.findChildViewById(view, id);
      if (tvDiscountFieldDescription == null) {
        break missingId;
      }

      id = ViewIds.tvPriceFract;
      MaterialTextView tvPriceFract = ViewBindings.findChildViewById(view, id);
      if (tvPriceFract == null) {
        break missingId;
      }

      id = ViewIds.tvPriceInt;
      MaterialTextView tvPriceInt = ViewBindings.findChildViewById(view, id);
      if (tvPriceInt == null) {
        break missingId;
      }

      id = ViewIds.tvProductsCountInBasket;
      MaterialTextView tvProductsCountInBasket = ViewBindings.findChildViewById(view, id);
      if (tvProductsCountInBasket == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPayment;
      MaterialTextView tvTotalPayment = ViewBindings.findChildViewById(view, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = ViewIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(view, id);
      if (vDivider == null) {
        break missingId;
      }

      id = ViewIds.vFirstDivider;
      View vFirstDivider = ViewBindings.findChildViewById(view, id);
      if (vFirstDivider == null) {
        break missingId;
      }

      // Receives the nested binding objects rather than the raw include roots, and casts view only
      // now, after all lookups succeeded.
      return new BasketPaymentBinding((ConstraintLayout) view, barrierPayButton, barrierPayButtons,
          barrierPrice, btnBack, btnCard, btnFastPaymentSystem, btnHome, binding_googlePayButton,
          binding_sberPayButton, rvCartContent, tvBasketSum, tvCurrency, tvDiscount,
          tvDiscountFieldDescription, tvPriceFract, tvPriceInt, tvProductsCountInBasket,
          tvTotalPayment, vDivider, vFirstDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to the view's resources.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
