/*
 * Binds the icons layout, which is inflated straight into a caller-supplied parent, and exposes
 * its RecyclerView. inflate adds the layout's content to the parent and then calls bind on the
 * parent itself, so the parent becomes the binding's root. bind throws a NullPointerException
 * naming the resource id when the RecyclerView is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class BrineRaIconsBinding implements ViewBinding {
  /**
   * Held as a plain View with no cast, because the root is simply the view handed to bind, which
   * after inflate is the parent.
   */
  private final View root;

  public final RecyclerView iconsRv;

  private BrineRaIconsBinding(View root, RecyclerView iconsRv) {
    this.root = root;
    this.iconsRv = iconsRv;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BrineRaIconsBinding bind(View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.rvIcons;
      RecyclerView iconsRv = ViewBindings.findChildViewById(rootView, id);
      if (iconsRv == null) {
        break missingId;
      }

      return new BrineRaIconsBinding(rootView, iconsRv);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static BrineRaIconsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_special_banner_icons_two, parent);
    return bind(parent);
  }
}
