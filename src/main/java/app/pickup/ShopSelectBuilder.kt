/*
 * Contract for configuring shop selection with args, then building a PickupAction.
 */
package app.pickup

import ru.caldefen.domain.feature.shopselect.store.ShopSelectArgs

interface ShopSelectBuilder {
    fun build(): PickupAction
    fun withArgs(args: ShopSelectArgs): ShopSelectBuilder
}
