/*
 * Injects ProductCounterNew's fields through ProductCounterNewEntryPoint at the end of each
 * ConstraintLayout constructor, so injection has run before the subclass constructor body starts.
 * generatedComponent obtains the Hilt component from a ViewComponentManager made on first use, and
 * injectOnce casts it to the entry point.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ProductCounterNewBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;

    /**
     * Guards against running injection twice for one instance.
     */
    private boolean injected;

    ProductCounterNewBase(Context context, AttributeSet attrs) {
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
            ((ProductCounterNewEntryPoint) generatedComponent()).injectProductCounterNew((ProductCounterNew) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager componentManager() {
        // Lazy creation with no lock; the first call happens inside the constructor.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Same path as the two-argument constructor.
     */
    ProductCounterNewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
