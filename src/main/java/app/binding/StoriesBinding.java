/*
 * Binds a layout whose root is a RecyclerView and exposes that same view both as getRoot and as
 * recyclerView. inflate builds the view, and bind checks and casts it without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

public final class StoriesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private StoriesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent when one is given, even though the root is
    // added to it only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_caldefen_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recyclerView and rootView are the same object, so setting an adapter or layout manager
    // through either reference affects the one view.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new StoriesBinding((RecyclerView) rootView, recyclerView);
  }
}
