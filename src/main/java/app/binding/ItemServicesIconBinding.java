/*
 * Binds a service icon item consisting of a single AppCompatImageView, which serves as both the
 * root and serviceIcon. inflate creates it and hands it to bind, which only checks for null and
 * casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class ItemServicesIconBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView serviceIcon;

  private ItemServicesIconBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView serviceIcon) {
    this.rootView = rootView;
    this.serviceIcon = serviceIcon;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the icon view itself comes back and is
    // bound.
    View root = inflater.inflate(LayoutIds.item_services_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesIconBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The icon is the root, so no lookup by id is done. Any other root type throws
    // ClassCastException.
    AppCompatImageView serviceIcon = (AppCompatImageView) rootView;

    return new ItemServicesIconBinding((AppCompatImageView) rootView, serviceIcon);
  }
}
