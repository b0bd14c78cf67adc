/*
 * Synchronously stores the given cart-products-changed flag in user preferences through
 * setCartProductsChanged.
 */
package cart

import app.storage.api.UserPreferences
import app.domain.base.SyncUseCase

class StoreFlagUseCase(
    private val prefs: UserPreferences
) : SyncUseCase<Boolean,Unit>() {
    override fun run(flag: Boolean) = prefs.setCartProductsChanged(flag)
}
