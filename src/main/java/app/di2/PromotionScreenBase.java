package app.di2;

import injection.ComponentInjector;
import promotion.PromotionComponent;
import promotion.PromotionEntryPoint;

/**
 * Combines the injector with the promotion component and its entry point.
 */
public abstract class PromotionScreenBase implements ComponentInjector, PromotionComponent, PromotionEntryPoint {
}
