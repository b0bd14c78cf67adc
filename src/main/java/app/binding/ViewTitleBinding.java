/*
 * Exposes the single text view of a small layout. inflate merges the layout into a required
 * parent, and bind then finds the text view among that parent's children, throwing a
 * NullPointerException with its resource name when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  private ViewTitleBinding(@NonNull final View rootView, @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBinding bind(@NonNull final View view) {
    int id;
    missingId: {
      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to View changes nothing, since the root field already has type View.
      return new ViewTitleBinding((View) view, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) throw new NullPointerException("parent");
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.view_category_button, parent);
    return ViewTitleBinding.bind(parent);
  }
}
