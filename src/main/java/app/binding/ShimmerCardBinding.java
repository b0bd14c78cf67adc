/*
 * Wraps a shimmer placeholder card inflated from LayoutIds.shimmer_caldefen_scan_and_go_layout,
 * whose root is a MaterialCardView with one required child. inflate creates the tree and passes it
 * to bind, which fails with a NullPointerException naming the ID if that child is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.card.MaterialCardView;

public final class ShimmerCardBinding implements androidx.viewbinding.ViewBinding {
  private final MaterialCardView root;

  public final View stub;

  private ShimmerCardBinding(MaterialCardView root, View stub) {
    this.root = root;
    this.stub = stub;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static ShimmerCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_caldefen_scan_and_go_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerCardBinding bind(View rootView) {
    int id;
    missingId: {
      // The child's ID is vStub1, but it is exposed as the stub field.
      id = ViewIds.vStub1;
      View vStub1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vStub1 == null) {
        break missingId;
      }

      return new ShimmerCardBinding((MaterialCardView) rootView, vStub1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
