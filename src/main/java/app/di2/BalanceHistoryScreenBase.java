/*
 * Groups GeneratedComponent with the balance history component and entry point, and every method
 * is inherited from them.
 */
package app.di2;

import balancehistory.BalanceHistoryComponent;
import balancehistory.BalanceHistoryEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BalanceHistoryScreenBase implements GeneratedComponent, BalanceHistoryComponent, BalanceHistoryEntryPoint {
}
