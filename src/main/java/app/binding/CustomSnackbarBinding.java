/*
 * Wraps a single custom snackbar view as a binding with no child lookups: inflate builds it from
 * its layout, and bind only checks the root for null and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.caldefen.presentation.view.CustomSnackbarView;

import app.di2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final CustomSnackbarView rootView;

  private CustomSnackbarBinding(@NonNull CustomSnackbarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomSnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the new root, not parent, is what gets bound. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(LayoutIds.layout_custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new CustomSnackbarBinding((CustomSnackbarView) rootView);
  }
}
