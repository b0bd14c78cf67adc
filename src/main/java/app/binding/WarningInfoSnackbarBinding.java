/*
 * Wraps a layout whose root is a WarningInfoSnackbarView and exposes only that root. bind
 * null-checks and casts the view without any lookups by id. inflate creates it detached,
 * optionally adds it to the parent, and binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import ru.caldefen.presentation.view.WarningInfoSnackbarView;

import app.di2.LayoutIds;

public final class WarningInfoSnackbarBinding implements ViewBinding {
  private final WarningInfoSnackbarView root;

  private WarningInfoSnackbarBinding(WarningInfoSnackbarView root) {
    this.root = root;
  }

  @Override
  public WarningInfoSnackbarView getRoot() {
    return root;
  }

  public static WarningInfoSnackbarBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException here.
    return new WarningInfoSnackbarBinding((WarningInfoSnackbarView) rootView);
  }

  public static WarningInfoSnackbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layout_warning_info_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
