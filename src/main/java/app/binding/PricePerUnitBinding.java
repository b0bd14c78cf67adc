/*
 * Holds the three text views of a price-per-unit row laid out in a LinearLayout: the price, its
 * decimal part and the measure. inflate inflates the layout detached, adds it to the parent on
 * request and passes the root to bind. bind finds the children in the order price, decimal,
 * measure and stops at the first missing one, so the later lookups are skipped after a failure.
 * Every holder it returns has all three views set.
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

public final class PricePerUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView pricePerUnit;

  /**
   * A separate view from pricePerUnit, looked up by its own id.
   */
  @NonNull
  public final MaterialTextView pricePerUnitDecimal;

  @NonNull
  public final MaterialTextView pricePerUnitMeasure;

  private PricePerUnitBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView pricePerUnit, @NonNull MaterialTextView pricePerUnitDecimal,
      @NonNull MaterialTextView pricePerUnitMeasure) {
    this.rootView = rootView;
    this.pricePerUnit = pricePerUnit;
    this.pricePerUnitDecimal = pricePerUnitDecimal;
    this.pricePerUnitMeasure = pricePerUnitMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root; parent must be non-null
    // when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.view_price_per_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricePerUnitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.tvPricePerUnit;
      MaterialTextView pricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnit == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnitDecimal;
      MaterialTextView pricePerUnitDecimal = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitDecimal == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerUnitMeasure;
      MaterialTextView pricePerUnitMeasure = ViewBindings.findChildViewById(rootView, id);
      if (pricePerUnitMeasure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching getRoot's return type.
      return new PricePerUnitBinding((LinearLayout) rootView, pricePerUnit, pricePerUnitDecimal,
          pricePerUnitMeasure);
    }
    // getResourceName gives the package-qualified name of the missing id; an id unknown to the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
