package app.di2;

import injection.ComponentInjector;
import orders.OrdersComponent;
import orders.OrdersEntryPoint;

/**
 * Combines the injector with the orders component and its entry point.
 */
public abstract class OrdersScreenBase implements ComponentInjector, OrdersComponent, OrdersEntryPoint {
}
