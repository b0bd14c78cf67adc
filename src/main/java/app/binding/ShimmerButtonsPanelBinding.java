/*
 * Binds a ConstraintLayout panel holding four included sub-layouts, each wrapped in its own
 * StubCardBinding. inflate builds the panel from its resource and calls bind. bind finds each
 * included root by id and hands it to StubCardBinding.bind before moving on, so the nested
 * bindings are created in order from one to four. Any id that is not found ends the method with an
 * exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ShimmerButtonsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StubCardBinding firstShimmer;

  @NonNull
  public final StubCardBinding secondShimmer;

  @NonNull
  public final StubCardBinding thirdShimmer;

  @NonNull
  public final StubCardBinding fourthShimmer;

  private ShimmerButtonsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull StubCardBinding firstShimmer, @NonNull StubCardBinding secondShimmer,
      @NonNull StubCardBinding thirdShimmer, @NonNull StubCardBinding fourthShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
    this.fourthShimmer = fourthShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerButtonsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.shimmer_buttons_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerButtonsPanelBinding bind(@NonNull View rootView) {
        int id;
        missingId:
    {
      id = ViewIds.shimmer1;
      // Kept as a plain View and given to StubCardBinding.bind, which works with it from there.
      View shimmer1View = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1View == null) {
        break missingId;
      }
      // Any exception thrown inside StubCardBinding.bind leaves this method directly and does not
      // go through the missing-id path below.
      StubCardBinding firstShimmer = StubCardBinding.bind(shimmer1View);

      id = ViewIds.shimmer2;
      View shimmer2View = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2View == null) {
        break missingId;
      }
      StubCardBinding secondShimmer = StubCardBinding.bind(shimmer2View);

      id = ViewIds.shimmer3;
      View shimmer3View = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3View == null) {
        break missingId;
      }
      StubCardBinding thirdShimmer = StubCardBinding.bind(shimmer3View);

      id = ViewIds.shimmer4;
      View shimmer4View = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4View == null) {
        break missingId;
      }
      StubCardBinding fourthShimmer = StubCardBinding.bind(shimmer4View);

      // Runs only when all four roots were found and bound. Casting the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new ShimmerButtonsPanelBinding((ConstraintLayout) rootView, firstShimmer,
          secondShimmer, thirdShimmer, fourthShimmer);
    }
    // id still holds the shimmer id that failed. For example, it holds shimmer3 when the first two
    // cards bound and the third root is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
