/*
 * Binds the buttons panel layout, a LinearLayout holding a loading ProgressBar and a RecyclerView
 * of buttons. bind looks up both children by id in order. The first one not found ends the lookup,
 * and its id is reported in a NullPointerException. Only when both exist is the root cast and the
 * binding built. inflate creates the layout detached, attaches it when asked, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class CaldeFenButtonsPanelBinding implements ViewBinding {
  private final LinearLayout root;

  public final ProgressBar progressBar;

  public final RecyclerView rvButtons;

  private CaldeFenButtonsPanelBinding(LinearLayout root, ProgressBar progressBar,
      RecyclerView rvButtons) {
    this.root = root;
    this.progressBar = progressBar;
    this.rvButtons = rvButtons;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static CaldeFenButtonsPanelBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.rvButtons;
      RecyclerView rvButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvButtons == null) {
        break missingId;
      }
      // The cast comes last, so a missing child is reported before a root of the wrong type could
      // throw ClassCastException.
      return new CaldeFenButtonsPanelBinding((LinearLayout) rootView, progressBar, rvButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CaldeFenButtonsPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_caldefen_buttons_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
