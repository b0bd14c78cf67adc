/*
 * Wraps a layout whose FrameLayout root holds a single rating item view, either inflated from
 * LayoutIds.item_specific_product_review or bound from an existing view. bind looks up that one
 * child and throws naming its id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import ru.caldefen.presentation.view.productrating.ProductRatingItemView;

public final class SpecificProductReviewBinding implements androidx.viewbinding.ViewBinding {
  private final FrameLayout rootView;

  public final ProductRatingItemView productRatingItem;

  private SpecificProductReviewBinding(FrameLayout rootView,
      ProductRatingItemView productRatingItem) {
    this.rootView = rootView;
    this.productRatingItem = productRatingItem;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SpecificProductReviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_specific_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpecificProductReviewBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is productRatingItem, but the id looked up is ViewIds.productItem; renaming
      // either side must keep the layout's id in step with this line.
      id = ViewIds.productItem;
      ProductRatingItemView productRatingItem = (ProductRatingItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (productRatingItem == null) {
        break missingId;
      }

      return new SpecificProductReviewBinding((FrameLayout) rootView, productRatingItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
