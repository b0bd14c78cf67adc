/*
 * Abstract type uniting GeneratedComponent with PromotionActionComponent and
 * PromotionActionEntryPoint, and everything it exposes is inherited.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import promotionaction.PromotionActionComponent;
import promotionaction.PromotionActionEntryPoint;

public abstract class PromotionActionScreenBase implements GeneratedComponent, PromotionActionComponent, PromotionActionEntryPoint {
}
