/*
 * Binds a banner layout that is inflated directly into a caller-supplied parent and exposes its
 * RecyclerView. inflate attaches the layout to parent and then binds against parent, so parent
 * becomes the root and rvBanners is the only required child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RestaurantBannersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView banners;

  private RestaurantBannersBinding(@NonNull View rootView, @NonNull RecyclerView banners) {
    this.rootView = rootView;
    this.banners = banners;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantBannersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the layout is attached to parent and parent is then used as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_restaurant_banners_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantBannersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = ViewIds.rvBanners;
      // A missing rvBanners is the only way bind can fail. It ends in the NullPointerException
      // below, which names that id.
      RecyclerView banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      return new RestaurantBannersBinding(rootView, banners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
