/*
 * Binds a screen layout that holds a toolbar, a loading overlay, a warning banner, a TabLayout and
 * a ViewPager2 inside a ConstraintLayout. Three of these children are included layouts: bind finds
 * each container by id and passes it to that layout's own bind, storing the nested holder as the
 * field. There is no inflate method here, so the caller must supply a root that is already
 * inflated. Lookups run in a fixed order, and the first id not found ends bind with an error
 * naming it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.di2.ViewIds;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested holder built from the view found at ViewIds.actionBar.
   */
  @NonNull
  public final ToolbarBackTitleBinding toolbar;

  @NonNull
  public final EmptyLayoutBinding loadingOverlay;

  @NonNull
  public final WarningBinding warningBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBackTitleBinding toolbar,
      @NonNull EmptyLayoutBinding loadingOverlay, @NonNull WarningBinding warningBanner,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingOverlay = loadingOverlay;
    this.warningBanner = warningBanner;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The container found by id becomes the root passed to the nested bind, and the nested
      // holder, not the raw view, is stored.
      ToolbarBackTitleBinding binding_toolbar = ToolbarBackTitleBinding.bind(toolbar);

      id = ViewIds.clLoading;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_loadingOverlay = EmptyLayoutBinding.bind(loadingOverlay);

      id = ViewIds.flWarning;
      View warningBanner = ViewBindings.findChildViewById(rootView, id);
      if (warningBanner == null) {
        break missingId;
      }
      WarningBinding binding_warningBanner = WarningBinding.bind(warningBanner);

      // Looked up by ViewIds.tlTypeToggle; the field name does not follow the id.
      id = ViewIds.tlTypeToggle;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching getRoot's return type.
      return new TabPagerBinding((ConstraintLayout) rootView, binding_toolbar, binding_loadingOverlay,
          binding_warningBanner, tabLayout, viewPager);
    }
    // The message can only name one of the five ids looked up directly in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
