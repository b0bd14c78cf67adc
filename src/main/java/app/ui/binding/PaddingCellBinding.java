/*
 * Binds the padding cell layout; the binding holds only the root view and resolves no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class PaddingCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PaddingCellBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaddingCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; the addView below runs only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.beagle_cell_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaddingCellBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaddingCellBinding(rootView);
  }
}
