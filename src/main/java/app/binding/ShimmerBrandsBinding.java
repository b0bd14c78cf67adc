/*
 * Binds a shimmer placeholder made of a ConstraintLayout, three included shimmer items and a
 * caption. inflate builds it without attaching it and attaches it to the parent only when asked.
 * bind then finds each include by id, wraps it with ShimmerItemBinding.bind, and finally finds the
 * caption. The first id that cannot be found ends binding with a NullPointerException carrying
 * that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShimmerBrandsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The three fields are separate bindings of the same item layout, each reached through its own
   * id.
   */
  public final ShimmerItemBinding shimmer1;

  public final ShimmerItemBinding shimmer2;

  public final ShimmerItemBinding shimmer3;

  public final MaterialTextView tvShimmerBrandsCaption;

  private ShimmerBrandsBinding(ConstraintLayout rootView, ShimmerItemBinding shimmer1,
      ShimmerItemBinding shimmer2, ShimmerItemBinding shimmer3,
      MaterialTextView tvShimmerBrandsCaption) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.tvShimmerBrandsCaption = tvShimmerBrandsCaption;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShimmerBrandsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the ConstraintLayout itself, which the cast in bind requires.
    View root = inflater.inflate(LayoutIds.shimmer_brands_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShimmerBrandsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }
      // The nested bind runs immediately after each lookup. Any exception it raises propagates
      // before shimmer2, shimmer3 or the caption are checked.
      ShimmerItemBinding shimmer1Binding = ShimmerItemBinding.bind(shimmer1);

      id = ViewIds.shimmer2;
      View shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }
      ShimmerItemBinding shimmer2Binding = ShimmerItemBinding.bind(shimmer2);

      id = ViewIds.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }
      ShimmerItemBinding shimmer3Binding = ShimmerItemBinding.bind(shimmer3);

      id = ViewIds.tvShimmerBrandsCaption;
      MaterialTextView tvShimmerBrandsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerBrandsCaption == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails only after all four
      // children resolve.
      return new ShimmerBrandsBinding((ConstraintLayout) rootView, shimmer1Binding, shimmer2Binding,
          shimmer3Binding, tvShimmerBrandsCaption);
    }
    // This is reached only through a break, with id naming the first absent child, for example
    // ViewIds.shimmer2 when the second item is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
