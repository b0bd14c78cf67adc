/*
 * Abstract ConstraintLayout base that injects a PurchaseProductView's members from the Hilt
 * component for this view. Construction goes super, then inject(), then getComponentManager()
 * building the manager, then the component's injectPurchaseProductView call with this cast to the
 * subclass. Subclass field initializers run only after this returns and would replace injected
 * values.
 */
package ru.caldefen.presentation.view.product;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PurchaseProductViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

  private ViewComponentManager componentManager;

  private boolean injected = false;

  PurchaseProductViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * The component cast throws ClassCastException if Hilt's component does not implement
   * PurchaseProductViewComponent.
   */
  protected void inject() {
    // Member injection runs only once, whichever constructor was used.
    if (!injected) {
      injected = true;
      ((PurchaseProductViewComponent) generatedComponent()).injectPurchaseProductView(UnsafeCasts.unsafeCast(this));
    }
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      // Created once and then reused, so createComponentManager() runs only on this first call.
      componentManager = createComponentManager();
    }
    return componentManager;
  }
  PurchaseProductViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }
}
