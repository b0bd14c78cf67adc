/*
 * Exposes a provider that supplies DalleVexBinder instances on demand.
 */
package app.order.receiverdata

import javax.inject.Provider

interface BinderProvider {
    val binder: Provider<DalleVexBinder>
}
