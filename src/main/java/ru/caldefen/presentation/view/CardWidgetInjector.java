/*
 * Static setters storing a QrCodeBitmapGenerator and a StringFormatter in CardWidget's fields,
 * each overwriting whatever value was there.
 */
package ru.caldefen.presentation.view;

import app.deeplink.StringFormatter;
import app.deeplink.QrCodeBitmapGenerator;

public final class CardWidgetInjector {

    public static void injectFirstDependency(CardWidget instance, QrCodeBitmapGenerator imageUtils){
        instance.imageUtils = imageUtils;
    }

    public static void injectSecondDependency(CardWidget instance, StringFormatter stringHelper){
        instance.stringHelper = stringHelper;
    }
}
