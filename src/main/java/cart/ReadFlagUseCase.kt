/*
 * Returns the cart-products-changed flag from user preferences, synchronously.
 */
package cart

import app.domain.base.SyncUseCase
import app.storage.api.UserPreferences

class ReadFlagUseCase(
    private val prefs: UserPreferences
) : SyncUseCase<Unit,Boolean>() {
    override fun run(data: Unit) = prefs.isCartProductsChanged()
}
