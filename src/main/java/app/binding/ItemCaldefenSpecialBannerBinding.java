/*
 * Wraps a layout whose root view is itself the special banner, so binding needs no child lookups:
 * inflate builds the view and bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.caldefen.presentation.view.banners.BannerSpecialLayoutView;

import app.di2.LayoutIds;

public final class ItemCaldefenSpecialBannerBinding implements ViewBinding {

  private final BannerSpecialLayoutView rootView;

  public final BannerSpecialLayoutView banner;

  private ItemCaldefenSpecialBannerBinding(BannerSpecialLayoutView rootView, BannerSpecialLayoutView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  public BannerSpecialLayoutView getRoot() {
    return rootView;
  }

  public static ItemCaldefenSpecialBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_caldefen_special_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCaldefenSpecialBannerBinding bind(View rootView) {
    // Null is rejected explicitly with the message rootView, because there are no lookups here
    // that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BannerSpecialLayoutView banner = (BannerSpecialLayoutView) rootView;

    // banner and the root are the same object; a root of any other type throws ClassCastException
    // at the cast above.
    return new ItemCaldefenSpecialBannerBinding((BannerSpecialLayoutView) rootView, banner);
  }
}
