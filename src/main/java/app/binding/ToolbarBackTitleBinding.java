/*
 * Binds a toolbar ConstraintLayout that contains a back icon, a second functional icon and a
 * title; NewPurchasesBinding uses it as a nested binding. bind searches for the three children in
 * that order. It throws a NullPointerException with the resource name of the first missing one, so
 * callers get either a full binding or an exception.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import app.di2.ViewIds;

public final class ToolbarBackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFunctionalIcon;

  @NonNull
  public final MaterialTextView tvTitle;

  private ToolbarBackTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFunctionalIcon,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFunctionalIcon = ivFunctionalIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    // Lookups start from the passed root, which in nested use is the toolbar view found by the
    // outer binding, so only that view's descendants are searched.
    missingId: {
      id = ViewIds.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.ivFunctionalIcon;
      AppCompatImageView ivFunctionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionalIcon == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the toolbar's root to be a ConstraintLayout.
      return new ToolbarBackTitleBinding((ConstraintLayout) rootView, ivBack, ivFunctionalIcon,
          tvTitle);
    }
    // id holds the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
