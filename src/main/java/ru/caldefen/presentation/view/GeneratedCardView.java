/*
 * CardView base whose constructors inject the instance as an ActivePromoView through
 * ActivePromoViewEntryPoint, so the object must actually be an ActivePromoView or the cast in
 * injectOnce throws. The Hilt component comes from a ViewComponentManager built the first time it
 * is requested.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class GeneratedCardView extends CardView implements GeneratedComponentManager<Object> {

    private ViewComponentManager componentManager;

    /**
     * Keeps injection to a single pass per instance.
     */
    private boolean injected;

    GeneratedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectOnce();
    }

    public final ViewComponentManager componentManager() {
        // Lazy, unlocked creation; first reached during construction.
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
            ((ActivePromoViewEntryPoint) generatedComponent()).injectActivePromoView((ActivePromoView) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Same injection as the two-argument constructor.
     */
    GeneratedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
