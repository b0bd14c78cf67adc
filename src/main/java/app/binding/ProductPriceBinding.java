/*
 * Gives typed access to the four text views of the price layout: currency, measure, whole price
 * and its decimal part. inflate creates the layout and delegates to bind, which finds each view by
 * id in a fixed order and fails with a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ProductPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialTextView tvCurrency;

  @NonNull
  public final MaterialTextView tvMeasure;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceDecimal;

  private ProductPriceBinding(@NonNull LinearLayout root, @NonNull MaterialTextView tvCurrency,
      @NonNull MaterialTextView tvMeasure, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceDecimal) {
    this.root = root;
    this.tvCurrency = tvCurrency;
    this.tvMeasure = tvMeasure;
    this.tvPrice = tvPrice;
    this.tvPriceDecimal = tvPriceDecimal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters during inflation; attaching happens afterwards, so
    // bind receives the inflated LinearLayout itself rather than parent.
    View root = inflater.inflate(LayoutIds.view_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found
    int id;
    // Lookups run tvCurrency, tvMeasure, tvPrice, then tvPriceDecimal. A layout lacking both
    // tvPrice and tvPriceDecimal reports tvPrice, the third lookup, and never checks the fourth.
    missingId: {
      id = ViewIds.tvCurrency;
      MaterialTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = ViewIds.tvMeasure;
      MaterialTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPriceDecimal;
      MaterialTextView tvPriceDecimal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDecimal == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown after all four views were found.
      return new ProductPriceBinding((LinearLayout) rootView, tvCurrency, tvMeasure, tvPrice,
          tvPriceDecimal);
    }
    // id still holds the value assigned just before the failed check, which gives the message its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
