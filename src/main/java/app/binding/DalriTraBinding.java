/*
 * Binds a special-offers section made of a caption, a product RecyclerView and a more button.
 * inflate adds the layout's views directly into the given parent and then runs bind on that
 * parent, so the binding's root is the caller's parent rather than a newly created view. bind
 * checks the button, the list and the caption in that order and throws naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class DalriTraBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  /**
   * Кнопка показать больше спецпредложений.
   */
  @NonNull
  public final MaterialButton moreButton;

  /**
   * Список спецпредложений.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Заголовок списка спецпредложений.
   */
  @NonNull
  public final TextView captionText;

  private DalriTraBinding(@NonNull View rootView, @NonNull MaterialButton moreButton,
      @NonNull RecyclerView productsList, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.productsList = productsList;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DalriTraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.btnDalriTraMore;
      MaterialButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = ViewIds.rvDalriTra;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = ViewIds.tvDalriTraCaption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The root is not cast, so any View holding these three children is accepted as the root.
      return new DalriTraBinding(rootView, moreButton, productsList, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified parent.
   *
   * @param parent Parent into which to inflate the new view hierarchy. This value may not be null.
   * @return An inflated binding object.
   */
  @NonNull
  public static DalriTraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a plain message before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent; its return value is dropped
    // because bind searches parent itself.
    inflater.inflate(LayoutIds.view_special_products_layout, parent);
    return bind(parent);
  }
}
