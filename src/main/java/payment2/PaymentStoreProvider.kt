/*
 * Returns the PaymentStore made by the factory's create call; the import alias keeps the factory
 * apart from this object's own name.
 */
package payment2

import app.payment2.PaymentStoreProvider as PaymentStoreFactory
import ru.caldefen.domain.feature.payment.store.PaymentStore

object PaymentStoreProvider {
    fun provideStore(factory: PaymentStoreFactory): PaymentStore {
        return factory.create()
    }
}
