/*
 * Binds a ConstraintLayout screen made of four included sub-layouts: action bar, loading, menu and
 * social links. bind finds the root of each include by id and passes it to that sub-layout's own
 * bind. The result holds the nested bindings, not raw views, so callers reach the inner widgets
 * through them.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainLayoutBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ActionBarBinding toolbar;

  public final LoadingBinding loading;

  public final MenuBinding menu;

  public final SocialLinksBinding socialMedia;

  private MainLayoutBinding(ConstraintLayout root, ActionBarBinding toolbar,
      LoadingBinding loading, MenuBinding menu,
      SocialLinksBinding socialMedia) {
    this.root = root;
    this.toolbar = toolbar;
    this.loading = loading;
    this.menu = menu;
    this.socialMedia = socialMedia;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static MainLayoutBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so anything thrown while binding the action
      // bar escapes before the loading, menu or social links views are checked.
      ActionBarBinding binding_toolbar = ActionBarBinding.bind(actionBar);

      id = ViewIds.clLoading;
      View clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(clLoading);

      id = ViewIds.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      MenuBinding binding_menu = MenuBinding.bind(menu);

      id = ViewIds.socialMedia;
      View socialMedia = ViewBindings.findChildViewById(rootView, id);
      if (socialMedia == null) {
        break missingId;
      }
      SocialLinksBinding binding_socialMedia = SocialLinksBinding.bind(socialMedia);

      // rootView is cast only after all four lookups succeed, so the caller must pass a
      // ConstraintLayout root or get a ClassCastException here.
      return new MainLayoutBinding((ConstraintLayout) rootView, binding_toolbar, binding_loading,
          binding_menu, binding_socialMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
