/*
 * Injects ProductPriceView's fields through ProductPriceViewEntryPoint as the final step of each
 * LinearLayout constructor, so injection has run before the subclass constructor body starts. The
 * Hilt component is fetched from a ViewComponentManager that componentManager creates on its first
 * call.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProductPriceViewBase extends LinearLayout implements GeneratedComponentManager<Object> {

    /**
     * Set before the entry point call, so injection happens at most once per instance.
     */
    private boolean injected;

    private ViewComponentManager componentManager;

    ProductPriceViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public final ViewComponentManager componentManager() {
        // No locking; the first call occurs during construction.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((ProductPriceViewEntryPoint) generatedComponent()).injectProductPriceView((ProductPriceView) UnsafeCasts.unsafeCast(this));
        }
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Adds a default style attribute; injection is unchanged.
     */
    ProductPriceViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
