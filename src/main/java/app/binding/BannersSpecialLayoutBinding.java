/*
 * Binds a banner list and a caption text that are inflated straight into a caller's parent, so
 * that parent becomes the binding's root. inflate adds the layout's views to parent and then binds
 * against it. bind can also be used alone on a parent that already holds these children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannersSpecialLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whichever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView bannersList;

  @NonNull
  public final TextView captionText;

  private BannersSpecialLayoutBinding(@NonNull View rootView, @NonNull RecyclerView bannersList,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.bannersList = bannersList;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannersSpecialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent
    // and returns parent. The return value is therefore dropped, and the children are looked up
    // under parent.
    inflater.inflate(LayoutIds.view_banners_special_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BannersSpecialLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.rvBanners;
      RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }

      id = ViewIds.tvBannersCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new BannersSpecialLayoutBinding(rootView, bannersList, captionText);
    }
    // Reached only through a break. For example, if rvBanners is found but tvBannersCaption is
    // not, id still holds tvBannersCaption, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
