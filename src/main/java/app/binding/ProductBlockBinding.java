/*
 * Holds the views of a product block built on a ConstraintLayout: a product image and four texts
 * for the offer date, currency, price and title. inflate creates the block detached, attaches it
 * if asked and calls bind. bind looks up the five children one by one in that order; the first one
 * missing ends the search and the error names its id. Each holder it returns refers to the views
 * under a single root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ProductBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up by ViewIds.ivProductPhoto; the field name does not follow the id.
   */
  @NonNull
  public final AppCompatImageView productImage;

  /**
   * Looked up by ViewIds.tvProductActionsDate.
   */
  @NonNull
  public final MaterialTextView actionsDate;

  @NonNull
  public final MaterialTextView currency;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView title;

  private ProductBlockBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView productImage, @NonNull MaterialTextView actionsDate,
      @NonNull MaterialTextView currency, @NonNull MaterialTextView price,
      @NonNull MaterialTextView title) {
    this.root = root;
    this.productImage = productImage;
    this.actionsDate = actionsDate;
    this.currency = currency;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach, so the block root is what
    // bind receives.
    View root = inflater.inflate(LayoutIds.item_product_block, parent, false);
    // When attaching is requested, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.ivProductPhoto;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = ViewIds.tvProductActionsDate;
      MaterialTextView actionsDate = ViewBindings.findChildViewById(rootView, id);
      if (actionsDate == null) {
        break missingId;
      }

      id = ViewIds.tvProductCurrency;
      MaterialTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = ViewIds.tvProductPrice;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.tvProductTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the block root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ProductBlockBinding((ConstraintLayout) rootView, productImage, actionsDate,
          currency, price, title);
    }
    // For example, if the image and date are found but the currency text is not, id equals
    // ViewIds.tvProductCurrency and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
