package ru.caldefen.presentation.view;

import app.deeplink.QrCodeBitmapGenerator;
import app.deeplink.StringFormatter;

/**
 * Setters for the QR code generator and string formatter fields of ActivePromoView.
 */
public final class ActivePromoViewInjector {

    public static void injectFirstDependency(ActivePromoView instance, QrCodeBitmapGenerator imageUtils) {
        instance.imageUtils = imageUtils;
    }

    public static void injectSecondDependency(ActivePromoView instance, StringFormatter stringHelper) {
        instance.stringHelper = stringHelper;
    }
}
