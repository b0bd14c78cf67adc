/*
 * Declares one operation that binds a given PromotionFragment; each implementer decides what
 * binding involves.
 */
package app.promo.ui;

import ru.caldefen.presentation.screen.promotion.PromotionFragment;

public interface PromotionFragmentBinder {
  public void bindFragment(PromotionFragment promotionFragment);

}
