/*
 * Resolves a LinearLayout root with a close button, a RecyclerView of tutorial items and a plain
 * divider view, and exposes them as final fields. Two inflate overloads lead to bind: the short
 * one passes no parent and no attachment, while the long one lets the caller choose both. bind
 * checks the three children in order and throws on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class SelreRoPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView tutorialItems;

  @NonNull
  public final View itemDivider;

  private SelreRoPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull RecyclerView tutorialItems,
      @NonNull View itemDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tutorialItems = tutorialItems;
    this.itemDivider = itemDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelreRoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot derive layout params for the root, and since
    // attachToParent is false, the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelreRoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.popup_window_scan_go_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelreRoPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnClose;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.rvTutorialItems;
      RecyclerView tutorialItems = ViewBindings.findChildViewById(rootView, id);
      if (tutorialItems == null) {
        break missingId;
      }

      id = ViewIds.vItemDivider;
      // The divider is fetched as a plain View, so any view type under this id is accepted.
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SelreRoPopupBinding((LinearLayout) rootView, closeButton, tutorialItems,
          itemDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
