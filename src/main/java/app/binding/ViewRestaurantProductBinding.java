/*
 * Wraps a restaurant product card inflated from LayoutIds.view_restaurant_product. Its
 * ConstraintLayout root holds a BuyButtonNew, a ProductCounterNew, a photo, and text views for the
 * name, the weight per unit, and tvTotalPrice with tvTotalPriceDecimal and tvTotalPriceCurrency.
 * inflate creates the tree and calls bind. bind looks up the eight children in order and either
 * returns a binding with all of them set or throws NullPointerException naming the first missing
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.caldefen.presentation.view.BuyButtonNew;
import ru.caldefen.presentation.view.ProductCounterNew;

public final class ViewRestaurantProductBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final BuyButtonNew btnBuy;

  public final ProductCounterNew counter;

  public final ShapeableImageView ivProductPhoto;

  public final MaterialTextView tvName;

  public final MaterialTextView tvTotalPrice;

  public final MaterialTextView tvTotalPriceCurrency;

  public final MaterialTextView tvTotalPriceDecimal;

  public final MaterialTextView tvWeightPerUnit;

  /**
   * Five of these parameters are MaterialTextView, so swapping two of them in the call from bind
   * compiles but mislabels the fields. Keep this order, the assignments and that call aligned.
   */
  private ViewRestaurantProductBinding(ConstraintLayout root, BuyButtonNew btnBuy,
      ProductCounterNew counter, ShapeableImageView ivProductPhoto,
      MaterialTextView tvName, MaterialTextView tvTotalPrice,
      MaterialTextView tvTotalPriceCurrency,
      MaterialTextView tvTotalPriceDecimal,
      MaterialTextView tvWeightPerUnit) {
    this.root = root;
    this.btnBuy = btnBuy;
    this.counter = counter;
    this.ivProductPhoto = ivProductPhoto;
    this.tvName = tvName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCurrency = tvTotalPriceCurrency;
    this.tvTotalPriceDecimal = tvTotalPriceDecimal;
    this.tvWeightPerUnit = tvWeightPerUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewRestaurantProductBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent can still provide layout params; the view is
    // attached below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_restaurant_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewRestaurantProductBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnBuy;
      // findChildViewById infers its return type from the assignment, so a view with this ID but
      // of another class fails here with ClassCastException rather than returning null.
      BuyButtonNew btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.counter;
      ProductCounterNew counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.ivProductPhoto;
      ShapeableImageView ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = ViewIds.tvName;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPrice;
      MaterialTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceCurrency;
      MaterialTextView tvTotalPriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvTotalPriceDecimal;
      MaterialTextView tvTotalPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvWeightPerUnit;
      MaterialTextView tvWeightPerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightPerUnit == null) {
        break missingId;
      }

      // All eight checks have passed, so every field is non-null; the root cast is the one
      // remaining failure point.
      return new ViewRestaurantProductBinding((ConstraintLayout) rootView, btnBuy, counter, ivProductPhoto, tvName,
          tvTotalPrice, tvTotalPriceCurrency, tvTotalPriceDecimal, tvWeightPerUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
