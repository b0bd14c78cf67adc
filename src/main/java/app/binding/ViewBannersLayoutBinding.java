/*
 * Exposes a RecyclerView and a caption text view from a banners layout. bind finds both below the
 * given root, stopping at the first missing one and naming it in a NullPointerException. inflate
 * adds the layout's views into the parent and binds that parent, so getRoot returns the parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

/**
 * View binding for the view_banners_layout layout.
 */
public final class ViewBannersLayoutBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView banners;

  @NonNull
  public final MaterialTextView caption;

  private ViewBannersLayoutBinding(@NonNull View root, @NonNull RecyclerView banners,
      @NonNull MaterialTextView caption) {
    this.root = root;
    this.banners = banners;
    this.caption = caption;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewBannersLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the list's id if the list is missing,
    // and reports the caption's id only when the list was found.
    missingId: {
      id = ViewIds.rvBanners;
      RecyclerView banners = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = ViewIds.tvBannersCaption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ViewBannersLayoutBinding(rootView, banners, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewBannersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is there because @NonNull is not enforced at runtime; a null parent fails
    // here with the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_banners_layout, parent);
    return bind(parent);
  }
}
