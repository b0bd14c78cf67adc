/*
 * Hilt component contract that SubscribeBannerViewBase uses to inject a constructed
 * SubscribeBannerView.
 */
package ru.caldefen.presentation.view.seasontickets;

public interface SubscribeBannerViewComponent {
  void injectSubscribeBannerView(SubscribeBannerView instance);
}
