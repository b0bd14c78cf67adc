package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import orders.OrdersMarker;
import orders.OrdersProvider;

/**
 * Component surface for orders; contributes nothing beyond its interfaces.
 */
abstract public class BaseMaple implements GeneratedComponent, OrdersMarker, OrdersProvider {
}
