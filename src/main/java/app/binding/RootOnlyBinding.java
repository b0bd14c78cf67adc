/*
 * Binds a layout whose root is the only view the caller needs. bind checks for null, casts the
 * root to ConstraintLayout and stores it twice, so getRoot and layout return the same object.
 * There is no inflate method here and no child lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  private RootOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootOnlyBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the parameter before the cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout layout = (ConstraintLayout) rootView;
    // A root that is not a ConstraintLayout fails the cast above with ClassCastException.
    return new RootOnlyBinding(layout, layout);
  }
}
