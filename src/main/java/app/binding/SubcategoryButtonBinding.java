/*
 * Binds a layout whose root is itself a CategoryButton, so there are no child lookups. inflate
 * creates the layout and bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di2.LayoutIds;
import ru.caldefen.presentation.view.CategoryButton;
import androidx.viewbinding.ViewBinding;

public final class SubcategoryButtonBinding implements ViewBinding {
  @NonNull
  private final CategoryButton rootView;

  @NonNull
  public final CategoryButton button;

  private SubcategoryButtonBinding(@NonNull CategoryButton rootView,
      @NonNull CategoryButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public CategoryButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcategoryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubcategoryButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button and rootView are the same object, so getRoot() and button return the same view. A
    // root of another type fails here with ClassCastException.
    CategoryButton button = (CategoryButton) rootView;

    return new SubcategoryButtonBinding((CategoryButton) rootView, button);
  }
}
