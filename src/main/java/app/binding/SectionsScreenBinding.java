/*
 * Binds a sections screen whose LinearLayout root holds a toolbar, a RecyclerView and a
 * SwipeRefreshLayout. The toolbar is bound through its own ToolbarSearchBinding, so this binding
 * nests another one and exposes it as actionBar. Only bind is offered, so the caller must supply a
 * view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.ViewIds;

public final class SectionsScreenBinding implements ViewBinding {
  private final LinearLayout root;

  public final ToolbarSearchBinding actionBar;

  public final RecyclerView sectionsRv;

  public final SwipeRefreshLayout swipeRefresh;

  private SectionsScreenBinding(LinearLayout root, ToolbarSearchBinding actionBar,
      RecyclerView sectionsRv, SwipeRefreshLayout swipeRefresh) {
    this.root = root;
    this.actionBar = actionBar;
    this.sectionsRv = sectionsRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SectionsScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      // Looked up as a plain View because it is handed to ToolbarSearchBinding.bind rather than
      // stored directly.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs before sectionsRv and swipeRefresh are checked, so any exception thrown by the nested
      // bind surfaces instead of a missing-id error for those later views.
      ToolbarSearchBinding binding_actionBar = ToolbarSearchBinding.bind(actionBar);

      id = ViewIds.sectionsRv;
      RecyclerView sectionsRv = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRv == null) {
        break missingId;
      }

      id = ViewIds.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new SectionsScreenBinding((LinearLayout) rootView, binding_actionBar, sectionsRv, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
