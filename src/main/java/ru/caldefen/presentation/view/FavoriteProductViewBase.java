/*
 * Injects FavoriteProductView's fields through FavoriteProductViewEntryPoint as the last step of
 * either RelativeLayout constructor. generatedComponent builds the ViewComponentManager on its
 * first call and asks it for the component, which injectOnce then casts to the entry point.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoriteProductViewBase extends RelativeLayout implements GeneratedComponentManager<Object> {

    /**
     * Set before the entry point call, so repeated injectOnce calls do nothing.
     */
    private boolean injected;

    private ViewComponentManager componentManager;

    FavoriteProductViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public final ViewComponentManager componentManager() {
        // No synchronization here; the manager is first needed inside the constructor.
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
            ((FavoriteProductViewEntryPoint) generatedComponent()).injectFavoriteProductView((FavoriteProductView) UnsafeCasts.unsafeCast(this));
        }
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    /**
     * Mirrors the two-argument constructor, adding a default style attribute.
     */
    FavoriteProductViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
