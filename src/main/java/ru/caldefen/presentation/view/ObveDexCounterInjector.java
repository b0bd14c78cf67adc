package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;

/**
 * Static setter that assigns the formatter into a ObveDexCounter.
 */
public final class ObveDexCounterInjector {

    public static void injectFirstDependency(ObveDexCounter instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
