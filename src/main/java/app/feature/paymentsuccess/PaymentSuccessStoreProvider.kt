/*
 * Yields a PaymentSuccessStore by delegating to the given creator's create method, with no extra
 * setup or caching.
 */
package app.feature.paymentsuccess

import app.paymentsuccess2.PaymentSuccessStoreCreator
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore

object PaymentSuccessStoreProvider {

    fun provide(
        factory: PaymentSuccessStoreCreator,
    ): PaymentSuccessStore {
        return factory.create()
    }
}
