/*
 * Injects AvailableProductViewNew's fields through AvailableProductViewEntryPoint from inside both
 * constructors, after the ConstraintLayout constructor returns, so injection has already run when
 * the subclass constructor body starts. The Hilt component comes from a ViewComponentManager
 * created on first use.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AvailableProductViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;

    /**
     * Keeps injection to one pass per instance, even if injectOnce is called again.
     */
    private boolean injected;

    AvailableProductViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((AvailableProductViewEntryPoint) generatedComponent()).injectAvailableProductView((AvailableProductViewNew) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager componentManager() {
        // Lazy and unlocked; the first call comes from the constructor.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Same injection path as the two-argument constructor, with a default style attribute.
     */
    AvailableProductViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
