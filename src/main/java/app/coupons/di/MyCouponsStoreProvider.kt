/*
 * Supplies a MyCouponsStore by delegating to the given MyCouponsStoreFactory and returning
 * whatever its create() call yields.
 */
package app.coupons.di

import app.coupons.store.MyCouponsStoreFactory
import ru.caldefen.domain.feature.coupons.store.MyCouponsStore

object MyCouponsStoreProvider {
    fun provideMyCouponsStore(factory: MyCouponsStoreFactory): MyCouponsStore {
        return factory.create()
    }
}
