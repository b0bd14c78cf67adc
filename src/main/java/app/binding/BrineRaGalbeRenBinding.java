/*
 * Wraps a layout whose root is itself a GalbeRenView and which has no child views to look up.
 * inflate builds the layout and hands its root to bind, which only checks the root and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.caldefen.presentation.view.GalbeRenView;

import androidx.viewbinding.ViewBinding;
import app.di2.LayoutIds;

public final class BrineRaGalbeRenBinding implements ViewBinding {
  @NonNull
  private final GalbeRenView rootView;

  private BrineRaGalbeRenBinding(@NonNull GalbeRenView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GalbeRenView getRoot() {
    return rootView;
  }

  @NonNull
  public static BrineRaGalbeRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters and returns the item's
    // own root. Attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(LayoutIds.item_special_banner_combo_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrineRaGalbeRenBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check gives a named
    // exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a GalbeRenView.
    return new BrineRaGalbeRenBinding((GalbeRenView) rootView);
  }
}
