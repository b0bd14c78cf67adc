/*
 * Wraps an item layout whose root is a BannerRestaurantLayoutView and exposes that view twice, as
 * getRoot and as bannerView. inflate builds the view from its layout, optionally adds it to a
 * parent and passes it to bind. bind rejects null and casts, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.banners.BannerRestaurantLayoutView;

/** View binding for {@code item_caldefen_restaurant_banner.xml}. */
public final class ItemCaldefenRestaurantBannerBinding implements ViewBinding {
  @NonNull
  private final BannerRestaurantLayoutView rootView;

  @NonNull
  public final BannerRestaurantLayoutView bannerView;

  private ItemCaldefenRestaurantBannerBinding(@NonNull BannerRestaurantLayoutView rootView,
      @NonNull BannerRestaurantLayoutView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public BannerRestaurantLayoutView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaldefenRestaurantBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only lends layout parameters, then attaches by
    // hand; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.item_caldefen_restaurant_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaldefenRestaurantBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, before any binding is created.
    BannerRestaurantLayoutView bannerView = (BannerRestaurantLayoutView) rootView;
    return new ItemCaldefenRestaurantBannerBinding((BannerRestaurantLayoutView) rootView, bannerView);
  }
}
