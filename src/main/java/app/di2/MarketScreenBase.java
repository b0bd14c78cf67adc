/*
 * Unites GeneratedComponent with MarketScreenComponent and MarketEntryPoint, and all its methods
 * are inherited from them.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import market.MarketEntryPoint;
import market.MarketScreenComponent;

public abstract class MarketScreenBase implements GeneratedComponent, MarketScreenComponent, MarketEntryPoint {
}
