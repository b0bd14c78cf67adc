/*
 * Abstract Hilt component type joining RaffleState and RaffleEventSource, like
 * LanneTixScreenComponent.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import lannetix.di.RaffleState;
import lannetix.di.RaffleEventSource;

abstract public class RaffleBase implements GeneratedComponent, RaffleState, RaffleEventSource {
}
