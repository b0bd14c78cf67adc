/*
 * Reports synchronously whether the device is online by asking the connectivity interceptor, with
 * no parameters and no caching here.
 */
package settings

import app.domain.base.SyncUseCase
import app.network.ConnectivityInterceptor

class CheckConnectivityUseCase(
    private val connectivityInterceptor: ConnectivityInterceptor
) : SyncUseCase<Unit, Boolean>() {

    override fun run(parameters: Unit): Boolean {
        return connectivityInterceptor.isOnline()
    }
}
