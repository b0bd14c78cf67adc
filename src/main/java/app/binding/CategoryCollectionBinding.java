/*
 * Wraps the view tree of a layout that holds a RecyclerView and a title text view, and exposes
 * both as final fields so callers skip repeated id lookups. inflate adds the layout into a
 * required parent and then hands that parent to bind. bind resolves each child by id and builds
 * the immutable holder. bind can also be called alone on a view that already contains these
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryCollectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final MaterialTextView tvTitle;

  private CategoryCollectionBinding(@NonNull final View rootView,
      @NonNull final RecyclerView rvCategories, @NonNull final MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCollectionBinding bind(@NonNull final View view) {
    // Set before each lookup so that, after a break, it still names the view that was not found;
    // with the list present but the title absent, for example, it ends as ViewIds.tvTitle.
    int id;
    missingId: {
      id = ViewIds.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(view, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CategoryCollectionBinding((View) view, rvCategories, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CategoryCollectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent) {
    // A null parent fails at once with the message parent, before anything is inflated.
    if (parent == null) throw new NullPointerException("parent");
    // The layout is inflated straight into the parent, which then serves as the root.
    inflater.inflate(LayoutIds.view_subscription_collection_category, parent);
    return CategoryCollectionBinding.bind(parent);
  }
}
