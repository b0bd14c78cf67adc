/*
 * Wraps a layout whose root is itself a GalbeRenCardItemView, with no child lookups: inflate
 * builds and optionally attaches it, then bind checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.di2.LayoutIds;

import ru.caldefen.presentation.view.GalbeRenCardItemView;

/** View binding for {@code item_combo_set_list_layout.xml}. */
public final class GalbeRenItemBinding implements ViewBinding {
  @NonNull
  private final GalbeRenCardItemView rootView;

  private GalbeRenItemBinding(@NonNull GalbeRenCardItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalbeRenCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalbeRenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true the parent must
    // be non-null, or addView below fails.
    View root = inflater.inflate(LayoutIds.item_combo_set_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalbeRenItemBinding bind(@NonNull View rootView) {
    // An explicit runtime check, since @NonNull is not enforced; a view of the wrong type fails at
    // the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GalbeRenItemBinding((GalbeRenCardItemView) rootView);
  }
}
