/*
 * Merges GeneratedComponent, PromotionComponent and PromotionEntryPoint into one abstract type
 * with no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import promotion.PromotionComponent;
import promotion.PromotionEntryPoint;

public abstract class PromotionScreenBase implements GeneratedComponent, PromotionComponent, PromotionEntryPoint {
}
