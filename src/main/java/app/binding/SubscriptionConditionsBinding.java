/*
 * Binds the item_subscription_conditions layout, exposing a RecyclerView and two price text views
 * under a ConstraintLayout root. inflate creates the view tree and calls bind. bind resolves the
 * three children by ID in order and throws a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SubscriptionConditionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvConditions;

  public final MaterialTextView tvPrice;

  public final MaterialTextView tvPricePerYear;

  private SubscriptionConditionsBinding(ConstraintLayout rootView,
      RecyclerView rvConditions, MaterialTextView tvPrice,
      MaterialTextView tvPricePerYear) {
    this.rootView = rootView;
    this.rvConditions = rvConditions;
    this.tvPrice = tvPrice;
    this.tvPricePerYear = tvPricePerYear;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SubscriptionConditionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so the inflated root, not the parent, reaches bind, and
    // parent is used only for layout params.
    View root = inflater.inflate(LayoutIds.item_subscription_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubscriptionConditionsBinding bind(View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it identifies the missing child. For
    // example, if rvConditions is found but tvPrice is not, the message reports tvPrice's resource
    // name.
    missingId: {
      id = ViewIds.rvConditions;
      RecyclerView rvConditions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvConditions == null) {
        break missingId;
      }

      id = ViewIds.tvPrice;
      MaterialTextView tvPrice = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tvPricePerYear;
      MaterialTextView tvPricePerYear = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerYear == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The rootView cast also needs the layout's
      // root to be a ConstraintLayout.
      return new SubscriptionConditionsBinding((ConstraintLayout) rootView, rvConditions, tvPrice,
          tvPricePerYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
