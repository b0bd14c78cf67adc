/*
 * Injects CardWidget's fields through CardWidgetEntryPoint at the end of each CardView
 * constructor, using the Hilt component from a ViewComponentManager that is created on first
 * request. Because injection runs before the subclass constructor body, CardWidget can use its
 * injected fields there.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CardWidgetBase extends CardView implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;

    /**
     * Prevents a second injection if injectOnce is called again.
     */
    private boolean injected;

    CardWidgetBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public final ViewComponentManager componentManager() {
        // Created without locking; first reached from the constructor.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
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
            ((CardWidgetEntryPoint) generatedComponent()).injectCardWidget((CardWidget) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Three-argument variant with the same injection step.
     */
    CardWidgetBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
