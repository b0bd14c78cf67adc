/*
 * Binds a loading placeholder: a LinearLayout with three child layouts, each wrapped by
 * ShimmerStubsBinding, and a ShimmerFrameLayout title. bind searches them in order shimmer1,
 * shimmer2, shimmer3, title and binds each of the three right after finding it. A missing child
 * ends the search with an exception naming its id. inflate builds the layout first and then calls
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShimmerDalriTraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerStubsBinding shimmer1;

  @NonNull
  public final ShimmerStubsBinding shimmer2;

  @NonNull
  public final ShimmerStubsBinding shimmer3;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  private ShimmerDalriTraBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerStubsBinding shimmer1, @NonNull ShimmerStubsBinding shimmer2,
      @NonNull ShimmerStubsBinding shimmer3, @NonNull ShimmerFrameLayout shimmerTitle) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmerTitle = shimmerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDalriTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; the root is added
    // afterwards only if attachToParent is true, which fails on a null parent.
    View root = inflater.inflate(LayoutIds.shimmer_special_products_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDalriTraBinding bind(@NonNull View rootView) {
    int id;
    // Three child layouts are handled the same way: find the container by its own id as a plain
    // View, then wrap it in its own ShimmerStubsBinding.
    missingId: {
      id = ViewIds.shimmer1;
      View shimmer1;
      shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }
      // shimmer1 is bound before shimmer2 is searched, so with the second child absent the first
      // has already been bound when the exception is thrown.
      ShimmerStubsBinding binding_shimmer1 = ShimmerStubsBinding.bind(shimmer1);

      id = ViewIds.shimmer2;
      View shimmer2;
      shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }
      ShimmerStubsBinding binding_shimmer2 = ShimmerStubsBinding.bind(shimmer2);

      id = ViewIds.shimmer3;
      View shimmer3;
      shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }
      ShimmerStubsBinding binding_shimmer3 = ShimmerStubsBinding.bind(shimmer3);

      id = ViewIds.shimmerTitle;
      // The title is cast straight to ShimmerFrameLayout; a view with this id of another class
      // fails with ClassCastException.
      ShimmerFrameLayout shimmerTitle = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The three nested bindings stay separate objects, one per found child.
      return new ShimmerDalriTraBinding((LinearLayout) rootView, binding_shimmer1,
          binding_shimmer2, binding_shimmer3, shimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
