/*
 * Wraps a layout whose root view is itself a MaterialButton. inflate creates the view without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind null-checks the
 * root and casts it, then exposes that one button both as the root and as btnAction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;

public final class BrineRaButtonBinding implements ViewBinding {
  private final MaterialButton rootView;

  public final MaterialButton btnAction;

  private BrineRaButtonBinding(MaterialButton rootView, MaterialButton btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  public MaterialButton getRoot() {
    return rootView;
  }

  public static BrineRaButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the button itself rather than the parent, so bind always
    // receives the layout root. The parent still supplies layout parameters.
    View root = inflater.inflate(LayoutIds.item_special_banner_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrineRaButtonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The button is the whole layout, so btnAction and rootView are the same object. A root of any
    // other type fails here with ClassCastException.
    MaterialButton btnAction = (MaterialButton) rootView;

    return new BrineRaButtonBinding((MaterialButton) rootView, btnAction);
  }
}
