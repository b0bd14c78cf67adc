package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import lannetix.di.RaffleState;
import lannetix.di.RaffleEventSource;

/**
 * Component surface for the raffle screen and its binder provider.
 */
abstract public class LanneTixScreenComponent implements GeneratedComponent, RaffleState, RaffleEventSource {
}
