/*
 * Binds a button layout that is inflated straight into a caller-supplied parent and exposes its
 * icon, badge and title. Because the new views become children of parent, bind runs against
 * parent, and parent is kept as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final MaterialTextView title;

  private FilterButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull MaterialTextView badge, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached to it and there is no separate root to
    // return. The explicit check names the argument in the exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches to parent, and its return value is ignored, so the lookups below
    // search parent, where the new children now sit.
    inflater.inflate(LayoutIds.view_filter_button, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups stop at the first missing view, in the order icon, badge, title.
    missingId: {
      id = ViewIds.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvBadge;
      MaterialTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root here.
      return new FilterButtonBinding(rootView, icon, badge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
