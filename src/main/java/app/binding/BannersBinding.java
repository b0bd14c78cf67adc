/*
 * Binds a screen root that holds a toolbar, a loading area and a banner list. There is no inflate
 * here, so callers pass a root built elsewhere to bind. The toolbar and loading children are
 * wrapped in their own binding types before the list is looked up.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ToolbarBackTitleBinding toolbarBinding;

  public final LoadingBinding loadingBinding;

  public final RecyclerView bannersList;

  private BannersBinding(ConstraintLayout rootView, ToolbarBackTitleBinding toolbarBinding,
      LoadingBinding loadingBinding, RecyclerView bannersList) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.loadingBinding = loadingBinding;
    this.bannersList = bannersList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannersBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      // A missing actionBar or clLoading skips its whole nested branch and falls out of the
      // labelled block, so the throw below still reports the id that was being searched.
      if (actionBar != null) {
        ToolbarBackTitleBinding toolbarBinding = ToolbarBackTitleBinding.bind(actionBar);
        id = ViewIds.clLoading;
        View clLoading = ViewBindings.findChildViewById(rootView, id);
        if (clLoading != null) {
          LoadingBinding loadingBinding = LoadingBinding.bind(clLoading);
          id = ViewIds.rvBanners;
          RecyclerView rvBanners = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
          if (rvBanners == null) {
            break missingId;
          }

          // The root must be a ConstraintLayout for this cast.
          return new BannersBinding((ConstraintLayout) rootView, toolbarBinding, loadingBinding,
              rvBanners);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
