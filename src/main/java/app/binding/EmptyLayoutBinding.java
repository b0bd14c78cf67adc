/*
 * Wraps a view whose root is itself the ConstraintLayout and exposes it both as the root and as
 * the layout field. No inflation or child lookups happen here.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout layout;

  private EmptyLayoutBinding(ConstraintLayout rootView, ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  public static EmptyLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException. When it
    // succeeds, both fields refer to this one object.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    return new EmptyLayoutBinding(
        /* rootView = */  (ConstraintLayout) rootView,
        /* layout = */ layout
    );
  }
}
