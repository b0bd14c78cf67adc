package ru.caldefen.presentation.view;

import app.deeplink.PriceTextFormatter;

/**
 * Static setter that assigns the formatter into a ObveDexCounter.
 */
public final class ObveDexCounterInjector {

    public static void injectFirstDependency(ObveDexCounter instance, PriceTextFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
