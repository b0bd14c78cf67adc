package app.di2;

import injection.ComponentInjector;
import loyaltycards.LoyaltyCardListComponent;
import loyaltycards.LoyaltyCardListEntryPoint;

/**
 * Combines the injector with the loyalty card list component and entry point.
 */
public abstract class LoyaltyCardListScreenBase implements ComponentInjector, LoyaltyCardListComponent, LoyaltyCardListEntryPoint {
}
