/*
 * Abstract Hilt component type joining the orders ScreenComponent and OrdersComponentProvider;
 * empty body.
 */
package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.orders.ui.ScreenComponent;
import app.orders.ui.OrdersComponentProvider;

abstract public class OrdersBase implements GeneratedComponent, ScreenComponent, OrdersComponentProvider {
}
