package app.di2;

import injection.ComponentInjector;
import primesubscription.PrimeSubscriptionComponent;
import primesubscription.SelriNorComponent;

/**
 * Combines the injector with both subscription component interfaces into one type.
 */
public abstract class PrimeSubscriptionScreenBase implements ComponentInjector, PrimeSubscriptionComponent, SelriNorComponent {
}
