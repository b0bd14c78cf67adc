package app.di2;

import injection.ComponentInjector;
import market.MarketEntryPoint;
import market.MarketScreenComponent;

/**
 * Combines the injector with the market screen component and entry point.
 */
public abstract class MarketScreenBase implements ComponentInjector, MarketScreenComponent, MarketEntryPoint {
}
