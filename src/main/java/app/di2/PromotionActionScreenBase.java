package app.di2;

import injection.ComponentInjector;
import promotionaction.PromotionActionComponent;
import promotionaction.PromotionActionEntryPoint;

/**
 * Combines the injector with the promotion action component and entry point.
 */
public abstract class PromotionActionScreenBase implements ComponentInjector, PromotionActionComponent, PromotionActionEntryPoint {
}
