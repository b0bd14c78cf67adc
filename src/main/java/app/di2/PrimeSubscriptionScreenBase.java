/*
 * Combines GeneratedComponent with PrimeSubscriptionComponent and the SelriNorComponent interface,
 * and declares no members of its own.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import primesubscription.PrimeSubscriptionComponent;
import g30.SelriNorComponent;

public abstract class PrimeSubscriptionScreenBase implements GeneratedComponent, PrimeSubscriptionComponent, SelriNorComponent {
}
