/*
 * Binds the item_table_banner layout: a LinearLayout root with a divider and a title text. inflate
 * creates it detached, optionally attaches it, and passes the new view to bind. bind looks up both
 * children and returns a binding, or throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TableBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class under ViewIds.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView title;

  private TableBannerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_table_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The title is found under ViewIds.tv_row_title. If the divider is already missing, this
      // lookup never runs and the message names the divider.
      id = ViewIds.tv_row_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TableBannerBinding((LinearLayout) rootView, divider, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
