package promocataloginjection;

import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment;

/**
 * Implemented by the Hilt component that injects the promotion catalog screen.
 */
public interface PromotionCatalogFragment_GeneratedInjector {
  void showPromotionCatalog(PromotionCatalogFragment fragment);
}
