package promocataloginjection;

import ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment;

/**
 * Implemented by the fragment component; the Hilt base of PromotionCatalogFragment casts its component to this to inject it.
 */
public interface PromotionCatalogFragment_GeneratedInjector {
    void injectPromotionCatalog(PromotionCatalogFragment fragment);
}
