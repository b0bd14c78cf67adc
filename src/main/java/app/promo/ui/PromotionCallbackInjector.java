/*
 * Copies the given provider of PromotionBinder instances into the fragment's binderProvider field,
 * replacing whatever provider it held before.
 */
package app.promo.ui;

import javax.inject.Provider;
import ru.caldefen.presentation.screen.promotion.PromotionFragment;

public final class PromotionCallbackInjector {

  public static void injectCallback(
      PromotionFragment popUpFragment, Provider<PromotionBinder> binderProvider) {
    popUpFragment.binderProvider = binderProvider;
  }
}
