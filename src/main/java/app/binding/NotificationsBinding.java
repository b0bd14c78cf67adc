/*
 * Binds the notifications layout, which is inflated directly into the given parent, and exposes
 * its RecyclerView. inflate requires a non-null parent, adds the layout's content to it and binds
 * the parent, so getRoot returns that parent rather than a newly created view.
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

public final class NotificationsBinding implements ViewBinding {
  private final View root;

  public final RecyclerView notificationsRv;

  private NotificationsBinding(View root, RecyclerView notificationsRv) {
    this.root = root;
    this.notificationsRv = notificationsRv;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static NotificationsBinding bind(View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.rvNotification;
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      return new NotificationsBinding(rootView, notificationsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null. Its result is
    // ignored, since bind searches the parent for the RecyclerView.
    inflater.inflate(LayoutIds.view_notifications, parent);
    return bind(parent);
  }
}
