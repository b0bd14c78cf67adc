/*
 * Static setters that write a MeasureFormatter, a StringFormatter and a PriceUtils into the
 * matching fields of a PurchaseProductView.
 */
package ru.caldefen.presentation.view.product;

import app.deeplink.PriceUtils;
import app.deeplink.StringFormatter;
import app.shop.utils.MeasureFormatter;

public final class PurchaseProductViewInjector {
  public static void injectNavigator(PurchaseProductView instance, MeasureFormatter navigator) {
    instance.measureTypeUtils = navigator;
  }

  public static void injectImageLoader(PurchaseProductView instance, StringFormatter imageLoader) {
    instance.stringHelper = imageLoader;
  }

  public static void injectResourceProvider(PurchaseProductView instance,
      PriceUtils resourceProvider) {
    // Stores the argument with no null check, so a null is written as is.
    instance.priceUtils = resourceProvider;
  }
}
