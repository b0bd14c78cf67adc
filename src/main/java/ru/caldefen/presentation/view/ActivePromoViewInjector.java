package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;
import app.deeplink.QrCodeBitmapGenerator;

/**
 * Setters that assign ActivePromoView's image generator and text formatter fields.
 */
public final class ActivePromoViewInjector {

    public static void injectFirstDependency(ActivePromoView instance, QrCodeBitmapGenerator imageUtils){
        instance.imageUtils = imageUtils;
    }

    public static void injectSecondDependency(ActivePromoView instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
