/*
 * Wraps a single RecyclerView found under rvTable. Its inflate expects a parent: the layout is
 * inflated directly into that parent, and the parent is what bind searches and stores. As a
 * result, getRoot hands back the caller's ViewGroup, not a fresh view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class TableBlockBinding implements ViewBinding {
  /**
   * Holds the searched view without a cast; after inflate it is the parent passed there.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView tableList;

  private TableBlockBinding(@NonNull View rootView, @NonNull RecyclerView tableList) {
    this.rootView = rootView;
    this.tableList = tableList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.rvTable;
      RecyclerView tableList = ViewBindings.findChildViewById(rootView, id);
      if (tableList == null) {
        break missingId;
      }

      // Any root whose descendants include rvTable yields a binding; otherwise the code below
      // throws naming that id.
      return new TableBlockBinding(rootView, tableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TableBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected before inflating, since the layout is attached to it and bind then
    // uses it as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated layout to parent; the inflated view is not kept, so the table is found
    // by searching the parent.
    inflater.inflate(LayoutIds.view_table_block_layout, parent);
    return bind(parent);
  }
}
