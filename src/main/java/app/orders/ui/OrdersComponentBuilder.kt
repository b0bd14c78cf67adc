/*
 * Declares a chained builder for the orders screen: each with-method returns the builder, and
 * build yields a ScreenComponent.
 */
package app.orders.ui

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.orders.store.OrdersArgs

/**
 * Интерфейс для создания orders feature
 */
public interface OrdersComponentBuilder {

    public fun withArgs(args: OrdersArgs): OrdersComponentBuilder

    public fun withRouter(router: ContainerRouter): OrdersComponentBuilder

    public fun build(): ScreenComponent
}
