/*
 * Binds a FrameLayout block that holds one SubscriptionPrivilegeView, found by id under the root.
 * bind reports the id by name in a NullPointerException when that view is absent, and otherwise
 * casts the root to FrameLayout. inflate builds the layout detached, attaches it to the parent on
 * request, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.caldefen.presentation.view.subscription.SubscriptionPrivilegeView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ItemSubscriptionPrivilegeBlockBinding implements ViewBinding {
  private final FrameLayout root;

  public final SubscriptionPrivilegeView privilegeView;

  private ItemSubscriptionPrivilegeBlockBinding(FrameLayout root,
      SubscriptionPrivilegeView privilegeView) {
    this.root = root;
    this.privilegeView = privilegeView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static ItemSubscriptionPrivilegeBlockBinding bind(View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.privilegeView;
      SubscriptionPrivilegeView privilegeView = ViewBindings.findChildViewById(rootView, id);
      if (privilegeView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemSubscriptionPrivilegeBlockBinding((FrameLayout) rootView, privilegeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSubscriptionPrivilegeBlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_subscription_privilege_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
