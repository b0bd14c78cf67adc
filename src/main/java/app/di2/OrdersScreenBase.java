/*
 * Abstract type combining GeneratedComponent, OrdersComponent and OrdersEntryPoint, and it
 * declares no members.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import orders.OrdersComponent;
import orders.OrdersEntryPoint;

public abstract class OrdersScreenBase implements GeneratedComponent, OrdersComponent, OrdersEntryPoint {
}
