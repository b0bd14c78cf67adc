/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent and exposes its
 * single RecyclerView. Because the inflated views join parent directly, parent itself becomes the
 * binding root, and bind searches it for the RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class IconsBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvIconsOneBlock;

  private IconsBlockBinding(@NonNull View rootView, @NonNull RecyclerView rvIconsOneBlock) {
    this.rootView = rootView;
    this.rvIconsOneBlock = rvIconsOneBlock;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails with a named NullPointerException before inflation, since the
    // inflated views have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind receives parent, not an
    // inflated child, as its root.
    inflater.inflate(R.layout.view_icons_one_block_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IconsBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvIconsOneBlock;
      RecyclerView rvIconsOneBlock = ViewBindings.findChildViewById(rootView, id);
      if (rvIconsOneBlock == null) {
        break missingId;
      }

      return new IconsBlockBinding(rootView, rvIconsOneBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
