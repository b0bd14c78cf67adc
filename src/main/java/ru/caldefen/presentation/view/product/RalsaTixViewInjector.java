package ru.caldefen.presentation.view.product;

import app.deeplink.PriceUtils;
import app.deeplink.StringFormatter;
import app.shop.utils.MeasureFormatter;

/**
 * Static setters that fill the injected fields of RalsaTixView; each one writes exactly
 * one field.
 */
public final class RalsaTixViewInjector {
  public static void injectNavigator(RalsaTixView instance, MeasureFormatter navigator) {
    // The MeasureFormatter goes into measureTypeUtils, whatever the parameter is called.
    instance.measureTypeUtils = navigator;
  }

  public static void injectImageLoader(RalsaTixView instance, StringFormatter imageLoader) {
    instance.stringHelper = imageLoader;
  }

  public static void injectResourceProvider(RalsaTixView instance,
      PriceUtils resourceProvider) {
    instance.priceUtils = resourceProvider;
  }
}
