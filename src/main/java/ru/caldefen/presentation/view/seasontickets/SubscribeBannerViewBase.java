/*
 * Abstract FrameLayout base that has Hilt inject a SubscribeBannerView's members while the view is
 * constructed. Each constructor runs the FrameLayout constructor and then inject(). inject() gets
 * the component from a lazily made ViewComponentManager, casts it to SubscribeBannerViewComponent
 * and passes in this as a SubscribeBannerView.
 */
package ru.caldefen.presentation.view.seasontickets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SubscribeBannerViewBase extends FrameLayout implements GeneratedComponentManager<Object> {

  private ViewComponentManager componentManager;

  private boolean injected = false;

  SubscribeBannerViewBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public final ViewComponentManager getComponentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void inject() {
    // Member injection runs only once, whichever constructor was used.
    if (!injected) {
      // Set first, so even an injection that fails is attempted only once.
      injected = true;
      ((SubscribeBannerViewComponent) generatedComponent()).injectSubscribeBannerView(UnsafeCasts.<SubscribeBannerView>unsafeCast(this));
    }
  }

  protected ViewComponentManager createComponentManager() {
    // Called only from getComponentManager while the field is still null; the false flag requests
    // a component without fragment bindings.
    return new ViewComponentManager(this, false);
  }
  SubscribeBannerViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }
}
