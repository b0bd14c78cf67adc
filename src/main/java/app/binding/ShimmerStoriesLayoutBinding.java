/*
 * Binds a placeholder layout holding six identical shimmer sub-layouts, each wrapped in its own
 * ShimmerBinding. inflate builds the ConstraintLayout. bind walks shimmer1 through shimmer6 in
 * order and binds each include it finds before looking for the next one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerStoriesLayoutBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * All six fields share one type, so callers tell them apart only by the ids shimmer1 to
   * shimmer6.
   */
  public final ShimmerBinding shimmer1;

  public final ShimmerBinding shimmer2;

  public final ShimmerBinding shimmer3;

  public final ShimmerBinding shimmer4;

  public final ShimmerBinding shimmer5;

  public final ShimmerBinding shimmer6;

  private ShimmerStoriesLayoutBinding(ConstraintLayout root,
      ShimmerBinding shimmer1, ShimmerBinding shimmer2,
      ShimmerBinding shimmer3, ShimmerBinding shimmer4,
      ShimmerBinding shimmer5, ShimmerBinding shimmer6) {
    this.root = root;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShimmerStoriesLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_stories_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before every lookup, so when the block is left it names the first missing
   * include. Example: with shimmer4 absent, shimmers one to three are already bound and the
   * message names shimmer4.
   */
  public static ShimmerStoriesLayoutBinding bind(View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.shimmer1;
      View shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }
      // The nested bind receives the include's root view. What it requires of that view is decided
      // by ShimmerBinding, not here.
      ShimmerBinding binding_shimmer1 = ShimmerBinding.bind(shimmer1);

      id = ViewIds.shimmer2;
      View shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer2 = ShimmerBinding.bind(shimmer2);

      id = ViewIds.shimmer3;
      View shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer3 = ShimmerBinding.bind(shimmer3);

      id = ViewIds.shimmer4;
      View shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer4 = ShimmerBinding.bind(shimmer4);

      id = ViewIds.shimmer5;
      View shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer5 = ShimmerBinding.bind(shimmer5);

      id = ViewIds.shimmer6;
      View shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }
      ShimmerBinding binding_shimmer6 = ShimmerBinding.bind(shimmer6);

      // Reached only after all six lookups return non-null views; the ConstraintLayout cast is the
      // last check.
      return new ShimmerStoriesLayoutBinding((ConstraintLayout) rootView, binding_shimmer1,
          binding_shimmer2, binding_shimmer3, binding_shimmer4, binding_shimmer5, binding_shimmer6);
    }
    // getResourceName converts the numeric id to a readable name. An id not present in the
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
