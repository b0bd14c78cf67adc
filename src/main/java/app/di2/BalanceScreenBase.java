/*
 * Merges GeneratedComponent, BalanceComponent and BalanceEntryPoint into one abstract type with no
 * members of its own.
 */
package app.di2;

import balance.BalanceComponent;
import balance.BalanceEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BalanceScreenBase implements GeneratedComponent, BalanceComponent, BalanceEntryPoint {
}
