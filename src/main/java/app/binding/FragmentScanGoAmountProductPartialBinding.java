/*
 * Binds a partial scan screen layout that is inflated elsewhere: there is no inflate method, so
 * callers pass an existing view to bind. bind finds the cart button, two guidelines, an included
 * product-content view and an ObveDexCounter. It then wraps the included view in its own
 * ObveDexBinding, so that view's children are reached through productContent. The root must be a
 * ConstraintLayout, since it is cast after all lookups succeed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.di2.ViewIds;
import ru.caldefen.presentation.view.ObveDexCounter;

public final class FragmentScanGoAmountProductPartialBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Кнопка перейти в корзину.
   */
  @NonNull
  public final MaterialButton cartButton;

  /**
   * Правая разметка.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Левая разметка.
   */
  @NonNull
  public final Guideline startGuideline;

  /**
   * Контент отсканированного продукта.
   */
  @NonNull
  public final ObveDexBinding productContent;

  /**
   * Счётчик количества продукта.
   */
  @NonNull
  public final ObveDexCounter productCounter;

  private FragmentScanGoAmountProductPartialBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cartButton,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull ObveDexBinding productContent,
      @NonNull ObveDexCounter productCounter) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.productContent = productContent;
    this.productCounter = productCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanGoAmountProductPartialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first id not found ends the block and is turned into a
    // resource name for the exception. For example, a layout lacking both guidelines reports
    // glEnd.
    missingId: {
      id = ViewIds.btnCart;
      MaterialButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = ViewIds.glEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.glStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.includeContentProduct;
      // The included view is fetched as a plain View because only its id is needed here. Its
      // children are then bound by ObveDexBinding.bind, with that view as the root.
      View productContentView = ViewBindings.findChildViewById(rootView, id);
      if (productContentView == null) {
        break missingId;
      }
      ObveDexBinding productContent = ObveDexBinding.bind(productContentView);

      // The counter is looked up as the custom ObveDexCounter type, so the view with this id
      // must be that class.
      id = ViewIds.productCounter;
      ObveDexCounter productCounter = ViewBindings.findChildViewById(rootView, id);
      if (productCounter == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a wrong root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentScanGoAmountProductPartialBinding((ConstraintLayout) rootView, cartButton, endGuideline,
          startGuideline, productContent, productCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
