package ru.caldefen.presentation.view.seasontickets;

import app.deeplink.StringFormatter;

/**
 * Static setter for SubscribeBannerView; it writes only stringHelper.
 */
public final class SubscribeBannerViewInjector {
  public static void injectPresenter(SubscribeBannerView instance, StringFormatter presenter) {
    instance.stringHelper = presenter;
  }
}
