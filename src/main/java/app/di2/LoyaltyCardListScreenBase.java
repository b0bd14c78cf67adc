/*
 * Joins GeneratedComponent with the loyalty card list component and entry point, and declares
 * nothing else.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import loyaltycards.LoyaltyCardListComponent;
import loyaltycards.LoyaltyCardListEntryPoint;

public abstract class LoyaltyCardListScreenBase implements GeneratedComponent, LoyaltyCardListComponent, LoyaltyCardListEntryPoint {
}
