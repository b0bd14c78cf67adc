/*
 * Gives typed access to the views of a catalog return screen: an included action bar, a
 * return-to-order button and its container, a catalog RecyclerView, a SwipeRefreshLayout and a
 * parent-item text view. Only bind is offered, so the tree must be inflated elsewhere. bind
 * resolves every child in declaration order and binds the included action bar through ScanBinding.
 * If a view is absent, it throws with the name of the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CatalogReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanBinding actionBar;

  @NonNull
  public final MaterialButton mbtReturnToOrder;

  @NonNull
  public final FrameLayout returnToOrderContainer;

  @NonNull
  public final RecyclerView rvCatalog;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView tvParentItem;

  private CatalogReturnBinding(@NonNull ConstraintLayout rootView, @NonNull ScanBinding actionBar,
      @NonNull MaterialButton mbtReturnToOrder, @NonNull FrameLayout returnToOrderContainer,
      @NonNull RecyclerView rvCatalog, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialTextView tvParentItem) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.mbtReturnToOrder = mbtReturnToOrder;
    this.returnToOrderContainer = returnToOrderContainer;
    this.rvCatalog = rvCatalog;
    this.swipeRefresh = swipeRefresh;
    this.tvParentItem = tvParentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the include at this point means a view missing inside it throws from
      // ScanBinding.bind before any of the ids below are checked.
      ScanBinding binding_actionBar = ScanBinding.bind(actionBar);

      id = ViewIds.mbtReturnToOrder;
      MaterialButton mbtReturnToOrder = ViewBindings.findChildViewById(rootView, id);
      if (mbtReturnToOrder == null) {
        break missingId;
      }

      id = ViewIds.returnToOrderContainer;
      FrameLayout returnToOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (returnToOrderContainer == null) {
        break missingId;
      }

      id = ViewIds.rvCatalog;
      RecyclerView rvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalog == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree under the root, so swipeRefresh and rvCatalog
      // are found by id regardless of how they nest.
      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = ViewIds.tvParentItem;
      MaterialTextView tvParentItem = ViewBindings.findChildViewById(rootView, id);
      if (tvParentItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new CatalogReturnBinding((ConstraintLayout) rootView, binding_actionBar,
          mbtReturnToOrder, returnToOrderContainer, rvCatalog, swipeRefresh, tvParentItem);
    }
    // The numeric id becomes its resource name, so the exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
