package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;

/**
 * Setter for the price text formatter field of ObveDexCounter.
 */
public final class ObveDexCounterInjector {

    public static void injectFirstDependency(ObveDexCounter instance, StringFormatter stringHelper) {
        instance.stringHelper = stringHelper;
    }
}
