/*
 * Field injection for ObveDexCounter runs through ObveDexCounterEntryPoint at the end of each
 * constructor, after the ConstraintLayout setup, so it has finished before subclass constructor
 * bodies run. The component is fetched from a ViewComponentManager created lazily by
 * componentManager, and the cast in injectOnce requires the instance to be an ObveDexCounter.
 */
package ru.caldefen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ConstraintLayout base that injects ObveDexCounter from its constructor.
 */
public abstract class ObveDexCounterBase extends ConstraintLayout implements GeneratedComponentManager<Object> {

    /**
     * Null until componentManager first runs, which happens during construction.
     */
    private ViewComponentManager componentManager;

    /**
     * Once true, injectOnce does nothing.
     */
    private boolean injected;

    ObveDexCounterBase(Context context, AttributeSet attrs) {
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
            ((ObveDexCounterEntryPoint) generatedComponent()).injectObveDexCounter((ObveDexCounter) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ViewComponentManager componentManager() {
        // Created without a lock, unlike the fragment's component manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    ObveDexCounterBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectOnce();
    }
}
