/*
 * Holds the child views of the rate-order dialog's ConstraintLayout: the rate button, a nested
 * loading binding, two guidelines, title and payment text views, a curtain view, and the
 * date-and-place and rating bar views. bind looks up each ID in order, wraps the loading container
 * in LoadingBinding, and constructs the binding only when every lookup returned non-null.
 * Otherwise it throws a NullPointerException that names the first missing resource.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.DateAndPlaceView;
import ru.caldefen.presentation.view.ratingbar.RatingBarView;

public final class DialogFragmentRateOrderBinding implements ViewBinding {
  private final ConstraintLayout root;
  public final MaterialButton btnRateOrder;
  /**
   * Built from the view found under ViewIds.clLoading, so the field name does not match the ID
   * used to find it.
   */
  public final LoadingBinding loading;
  public final Guideline glEnd;
  public final Guideline glStart;
  public final MaterialTextView tvCurrency;
  public final MaterialTextView tvPriceFract;
  public final MaterialTextView tvPriceInt;
  public final MaterialTextView tvTitle;
  public final MaterialTextView tvTotalPayment;
  public final View vCurtain;
  public final DateAndPlaceView vDatePlace;
  public final RatingBarView vRatingBar;

  /**
   * Private; only bind calls it, after checking every argument for null.
   */
  private DialogFragmentRateOrderBinding(ConstraintLayout root, MaterialButton btnRateOrder,
      LoadingBinding loading, Guideline glEnd, Guideline glStart, MaterialTextView tvCurrency,
      MaterialTextView tvPriceFract, MaterialTextView tvPriceInt, MaterialTextView tvTitle,
      MaterialTextView tvTotalPayment, View vCurtain, DateAndPlaceView vDatePlace,
      RatingBarView vRatingBar) {
    this.root = root;
    this.btnRateOrder = btnRateOrder;
    this.loading = loading;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.tvCurrency = tvCurrency;
    this.tvPriceFract = tvPriceFract;
    this.tvPriceInt = tvPriceInt;
    this.tvTitle = tvTitle;
    this.tvTotalPayment = tvTotalPayment;
    this.vCurtain = vCurtain;
    this.vDatePlace = vDatePlace;
    this.vRatingBar = vRatingBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Callers pass the dialog layout's root; it is cast to ConstraintLayout only after every child
   * was found.
   */
  public static DialogFragmentRateOrderBinding bind(View view) {
    int id;
    // Any break skips the return and falls through to the error path with id still holding the
    // failing lookup's ID.
    missingId: {
      id = ViewIds.btnRateOrder;
      MaterialButton btnRateOrder = ViewBindings.findChildViewById(view, id);
      if (btnRateOrder == null) {
        break missingId;
      }

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(view, id);
      if (clLoading == null) {
        break missingId;
      }
      // LoadingBinding.bind runs on the container at once, so a failure inside the loading layout
      // is raised from that method before glEnd or any later view is looked up.
      LoadingBinding binding_loading = LoadingBinding.bind(clLoading);

      // Guidelines are looked up like any other view, so a layout without them fails bind just as
      // a missing text view would.
      id = ViewIds.glEnd;
      Guideline glEnd = ViewBindings.findChildViewById(view, id);
      if (glEnd == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline glStart = ViewBindings.findChildViewById(view, id);
      if (glStart == null) {
        break missingId;
      }

      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(view, id);
      if (tvCurrency == null) {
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

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPayment;
      MaterialTextView tvTotalPayment = ViewBindings.findChildViewById(view, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = ViewIds.vCurtain;
      View vCurtain = ViewBindings.findChildViewById(view, id);
      if (vCurtain == null) {
        break missingId;
      }

      // findChildViewById returns the type of the receiving variable, so a view of another class
      // under this ID fails with a ClassCastException rather than returning null.
      id = ViewIds.vDatePlace;
      DateAndPlaceView vDatePlace = ViewBindings.findChildViewById(view, id);
      if (vDatePlace == null) {
        break missingId;
      }

      id = ViewIds.vRatingBar;
      RatingBarView vRatingBar = ViewBindings.findChildViewById(view, id);
      if (vRatingBar == null) {
        break missingId;
      }

      return new DialogFragmentRateOrderBinding((ConstraintLayout) view, btnRateOrder, binding_loading, glEnd,
          glStart, tvCurrency, tvPriceFract, tvPriceInt, tvTitle, tvTotalPayment, vCurtain,
          vDatePlace, vRatingBar);
    }
    // A missing vRatingBar, for example, leaves id at ViewIds.vRatingBar, and the message ends
    // with that entry's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
