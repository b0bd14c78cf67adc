package app.di2;

import balance.BalanceComponent;
import balance.BalanceEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the balance component and its entry point.
 */
public abstract class BalanceScreenBase implements ComponentInjector, BalanceComponent, BalanceEntryPoint {
}
