/*
 * Binds a SwipeRefreshLayout root and the RecyclerView inside it. bind looks up the list by ID and
 * reuses the root itself as refreshLayout, so rootView and refreshLayout are one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView catalogItemsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentCatalogBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView catalogItemsList, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.catalogItemsList = catalogItemsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup; if it returns null the block is left and the throw reports this ID.
      id = ViewIds.rvCatalogItems;
      RecyclerView catalogItemsList = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemsList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCatalogBinding((SwipeRefreshLayout) rootView, catalogItemsList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
