package app.di2;

import balancehistory.BalanceHistoryComponent;
import balancehistory.BalanceHistoryEntryPoint;
import injection.ComponentInjector;

/**
 * Combines the injector with the balance history component and entry point.
 */
public abstract class BalanceHistoryScreenBase implements ComponentInjector, BalanceHistoryComponent, BalanceHistoryEntryPoint {
}
