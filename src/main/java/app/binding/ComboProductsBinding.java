/*
 * Holds the views of the build-your-combo dialog layout. inflate creates that layout and passes
 * the new root to bind. bind looks up six required children by id in a fixed order: close area,
 * first title, first list, second title, second list and button. It builds the binding only when
 * all six exist, and otherwise throws NullPointerException naming the first id not found. The root
 * must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.R;
import ru.caldefen.presentation.view.ComboProductsListTitle;

/**
 * View binding for the build-your-combo dialog: the two product lists with their titles, the
 * close area and the add-to-basket button.
 */
public final class ComboProductsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, returned as is by getRoot; every public field is a
   * descendant of it found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dismissContainer;

  @NonNull
  public final ComboProductsListTitle titleProductsFirst;

  @NonNull
  public final RecyclerView productsFirstList;

  @NonNull
  public final ComboProductsListTitle titleProductsSecond;

  @NonNull
  public final RecyclerView productsSecondList;

  @NonNull
  public final MaterialButton addToBasketButton;

  private ComboProductsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dismissContainer,
      @NonNull ComboProductsListTitle titleProductsFirst, @NonNull RecyclerView productsFirstList,
      @NonNull ComboProductsListTitle titleProductsSecond, @NonNull RecyclerView productsSecondList,
      @NonNull MaterialButton addToBasketButton) {
    this.rootView = rootView;
    this.dismissContainer = dismissContainer;
    this.titleProductsFirst = titleProductsFirst;
    this.productsFirstList = productsFirstList;
    this.titleProductsSecond = titleProductsSecond;
    this.productsSecondList = productsSecondList;
    this.addToBasketButton = addToBasketButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false so LayoutInflater returns the new layout root rather than
   * the parent, which is what bind needs; attaching is then done by addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ComboProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_build_your_combo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComboProductsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id, e.g. if
    // productsFirstList is absent id holds R.id.productsFirstList and the code after the block
    // turns it into its resource name for the message.
    missingId: {
      id = R.id.dismissContainer;
      FrameLayout dismissContainer = ViewBindings.findChildViewById(rootView, id);
      if (dismissContainer == null) {
        break missingId;
      }

      id = R.id.titleProductsFirst;
      ComboProductsListTitle titleProductsFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleProductsFirst == null) {
        break missingId;
      }

      id = R.id.productsFirstList;
      RecyclerView productsFirstList = ViewBindings.findChildViewById(rootView, id);
      if (productsFirstList == null) {
        break missingId;
      }

      id = R.id.titleProductsSecond;
      ComboProductsListTitle titleProductsSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleProductsSecond == null) {
        break missingId;
      }

      id = R.id.productsSecondList;
      RecyclerView productsSecondList = ViewBindings.findChildViewById(rootView, id);
      if (productsSecondList == null) {
        break missingId;
      }

      id = R.id.addToBasketButton;
      MaterialButton addToBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ComboProductsBinding((LinearLayout) rootView, dismissContainer, titleProductsFirst,
          productsFirstList, titleProductsSecond, productsSecondList, addToBasketButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
