package ru.caldefen.presentation.screen.taldadex;

/**
 * Implemented by the Hilt component that injects the share-promo screen.
 */
public interface TaldaDexFragment_GeneratedInjector {
  void showTaldaDex(TaldaDexFragment fragment);
}
