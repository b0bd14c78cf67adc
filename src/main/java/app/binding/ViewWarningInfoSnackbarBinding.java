/*
 * Binds the close button and message text of a layout that is inflated directly into a parent
 * container. inflate adds the layout's views to parent and then binds against parent, so getRoot
 * returns that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewWarningInfoSnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialTextView message;

  private ViewWarningInfoSnackbarBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull MaterialTextView message) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningInfoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null stops here with a NullPointerException labeled parent, since the views are always added
    // into the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.view_warning_info_snackbar, parent);
    // bind searches under parent for the IDs, since the inflated views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewWarningInfoSnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs: btnClose fills closeButton and tvMessage fills message.
      id = ViewIds.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewWarningInfoSnackbarBinding(rootView, btnClose, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
