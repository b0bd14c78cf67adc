/*
 * Binds a menu row: a ConstraintLayout root, also exposed as content, with an arrow, an icon, a
 * badge and a title. inflate builds the row layout, attaches it only on request and passes it to
 * bind. bind looks the four children up in order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class ViewMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView badge;

  @NonNull
  public final MaterialTextView title;

  private ViewMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView icon, @NonNull MaterialTextView badge,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.badge = badge;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens by hand below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.view_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // content is the root cast before any id is set; a root that is not a ConstraintLayout
      // throws ClassCastException here before any child is searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // From here each step stores the id before searching, so a break leaves id holding the child
      // that was missing, for example the badge when arrow and icon exist but the badge does not.
      id = ViewIds.ivArrow;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.tvBadge;
      MaterialTextView badge = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and content are the same object, passed twice so getRoot and content both return
      // it.
      return new ViewMenuItemBinding((ConstraintLayout) rootView, content, arrowIcon, icon, badge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
