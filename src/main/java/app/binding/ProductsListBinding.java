/*
 * Binds a list screen root that holds a toolbar, a loading area, a swipeable product list, an
 * empty state, a product count and a price view. There is no inflate, so bind is applied to a root
 * built elsewhere. bind searches the children in a fixed order, wrapping actionBar and clLoading
 * in their own binding types, and returns only when all ten lookups succeed. Otherwise the
 * labelled block is left and an exception names the id that failed. The two Group fields are
 * ConstraintLayout groups, which set the visibility of the views they reference together.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.caldefen.presentation.view.ProductPriceView;

public final class ProductsListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBackTitleBinding toolbarBinding;

  public final View bottomDivider;

  public final LoadingBinding loadingBinding;

  public final Group emptyViewGroup;

  public final Group totalCounterGroup;

  public final ProductPriceView productPrice;

  public final SwipeMenuRecyclerView productsList;

  public final MaterialTextView emptyDescription;

  public final MaterialTextView emptyTitle;

  public final MaterialTextView productsCount;

  private ProductsListBinding(ConstraintLayout rootView, ToolbarBackTitleBinding toolbarBinding,
      View bottomDivider, LoadingBinding loadingBinding, Group emptyViewGroup,
      Group totalCounterGroup, ProductPriceView productPrice, SwipeMenuRecyclerView productsList,
      MaterialTextView emptyDescription, MaterialTextView emptyTitle,
      MaterialTextView productsCount) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.bottomDivider = bottomDivider;
    this.loadingBinding = loadingBinding;
    this.emptyViewGroup = emptyViewGroup;
    this.totalCounterGroup = totalCounterGroup;
    this.productPrice = productPrice;
    this.productsList = productsList;
    this.emptyDescription = emptyDescription;
    this.emptyTitle = emptyTitle;
    this.productsCount = productsCount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductsListBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      // actionBar and clLoading use non-null branches instead of breaks. When either is absent,
      // control drops out of every enclosing if to the end of the labelled block and reaches the
      // same throw a break would.
      if (actionBar != null) {
        // The toolbar binding is built right after its view is found and before bottomDivider is
        // searched, so it is created even when a later lookup then fails.
        ToolbarBackTitleBinding toolbarBinding = ToolbarBackTitleBinding.bind(actionBar);
        id = ViewIds.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, id);
        if (bottomDivider == null) {
          break missingId;
        }

        id = ViewIds.clLoading;
        View clLoading = ViewBindings.findChildViewById(rootView, id);
        if (clLoading != null) {
          LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);
          // Example: if actionBar, bottomDivider and clLoading are found but groupEmptyView is
          // not, id is ViewIds.groupEmptyView when the throw runs.
          id = ViewIds.groupEmptyView;
          Group groupEmptyView = (Group) ViewBindings.findChildViewById(rootView, id);
          if (groupEmptyView == null) {
            break missingId;
          }

          id = ViewIds.groupTotalCounter;
          Group groupTotalCounter = (Group) ViewBindings.findChildViewById(rootView, id);
          if (groupTotalCounter == null) {
            break missingId;
          }

          id = ViewIds.productPrice;
          ProductPriceView productPrice = (ProductPriceView) ViewBindings.findChildViewById(rootView, id);
          if (productPrice == null) {
            break missingId;
          }

          id = ViewIds.rvProducts;
          SwipeMenuRecyclerView rvProducts = (SwipeMenuRecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (rvProducts == null) {
            break missingId;
          }

          id = ViewIds.tvEmptyDescription;
          MaterialTextView tvEmptyDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvEmptyDescription == null) {
            break missingId;
          }

          id = ViewIds.tvEmptyTitle;
          MaterialTextView tvEmptyTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvEmptyTitle == null) {
            break missingId;
          }

          id = ViewIds.tvProductsCount;
          MaterialTextView tvProductsCount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
          if (tvProductsCount == null) {
            break missingId;
          }

          // The root must be a ConstraintLayout for this cast.
          return new ProductsListBinding((ConstraintLayout) rootView, toolbarBinding, bottomDivider,
              loadingBinding, groupEmptyView, groupTotalCounter, productPrice, rvProducts,
              tvEmptyDescription, tvEmptyTitle, tvProductsCount);
        }
      }
    }
    // getResourceName turns id into its full package:type/entry name and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
