package promocatalogscreen;

/**
 * Members injector the graph calls for PromotionCatalogFragment: each static method sets one of the
 * fragment's injected fields.
 */
public final class PromotionCatalogInjector {
  private PromotionCatalogInjector() {
  }

  /** Sets the fragment's binderProvider. */
  public static void injectFactory(ru.caldefen.presentation.screen.jalverex.PromotionCatalogFragment instance, javax.inject.Provider<promo.stickers.PromotionCatalogBinder> binderProvider) {
    instance.binderProvider = binderProvider;
  }
}
