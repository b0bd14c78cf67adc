/*
 * Injects UnavailableProductViewNew's fields through UnavailableProductViewEntryPoint from both
 * constructors, after the ConstraintLayout constructor finishes, so injection has run before the
 * subclass constructor body starts. The Hilt component comes from a ViewComponentManager created
 * on first request, and the cast in injectOnce fails unless the instance is an
 * UnavailableProductViewNew.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnavailableProductViewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

    /**
     * Makes later injectOnce calls no-ops.
     */
    private boolean injected;

    private ViewComponentManager componentManager;

    UnavailableProductViewBase(Context context, AttributeSet attrs) {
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
            ((UnavailableProductViewEntryPoint) generatedComponent()).injectUnavailableProductView((UnavailableProductViewNew) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager componentManager() {
        // Created lazily without a lock; first reached from the constructor.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Same injection as the two-argument form.
     */
    UnavailableProductViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
