package ru.caldefen.presentation.view;

import app.deeplink.PriceTextFormatter;
import app.deeplink.QrCodeBitmapGenerator;

/**
 * Setters that assign ActivePromoView's image generator and text formatter fields.
 */
public final class ActivePromoViewInjector {

    public static void injectFirstDependency(ActivePromoView instance, QrCodeBitmapGenerator imageUtils){
        instance.imageUtils = imageUtils;
    }

    public static void injectSecondDependency(ActivePromoView instance, PriceTextFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
