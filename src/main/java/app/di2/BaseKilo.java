package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import lannetix.di.RaffleMarker;
import lannetix.di.RaffleProvider;

/**
 * Component surface for raffles; contributes nothing beyond its interfaces.
 */
abstract public class BaseKilo implements GeneratedComponent, RaffleMarker, RaffleProvider {
}
