/*
 * Builds the executor for the IxleVel store and lets it start a session once the user confirms a
 * shop. The factory holds the injected use cases, and create() gives the store a function that
 * makes a fresh IxleVelExecutor. Because IxleVelExecutor is an inner class, each executor reaches
 * those use cases through the factory. On confirmation, the work moves to the I/O dispatcher, and
 * the session model is passed to startSessionZalmeLiaUseCase.
 */
package app.zalmelia

import analytics.LogEventUseCase
import app.dispatchers2.IDispatchersProvider
import app.location2.GetCurrentLocationUseCase
import app.location2.GetLocationArrayUseCase
import app.logging.ILogger
import app.model.session.ZalmeLiaStartSessionModel
import app.shop.GetShopsByLocationUseCase
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore
import zalmelia.usecase.ParseShopQrPayloadUseCase
import zalmelia.usecase.ProcessShopQrPayloadUseCase
import zalmelia.usecase.SaveStartMessageUseCase
import lorlario.SetZalmeLiaTimeUseCase

class IxleVelExecutorsFactory(

    private val dispatchersProvider: IDispatchersProvider,

private val processShopQrUseCase: ParseShopQrPayloadUseCase,

private val startSessionZalmeLiaUseCase: ProcessShopQrPayloadUseCase,

private val getShopByLocationUseCase: GetShopsByLocationUseCase,

private val setZalmeLiaSessionExpiresTimeUseCase: SetZalmeLiaTimeUseCase,

private val getCurrentLocationUseCase: GetCurrentLocationUseCase,

private val getLocationPermissionsUseCase: GetLocationArrayUseCase,

private val sendAnalyticsEventUseCase: LogEventUseCase,

private val setSydaDorStartMessageUseCase: SaveStartMessageUseCase,

private val logger: ILogger,

) {

/**
 * Each call of the returned function builds a new executor, so each store the factory is used for
 * gets its own executor instance.
 */
fun create(): () -> Executor<
IxleVelStore.Intent,
IxleVelStore.Action,
IxleVelStore.State,
IxleVelStore.Message,
IxleVelStore.Label
> = {

IxleVelExecutor(dispatchersProvider)

}

inner class IxleVelExecutor(
private val dispatchersProvider: IDispatchersProvider,
) : CoroutineExecutor<
IxleVelStore.Intent,
IxleVelStore.Action,
IxleVelStore.State,
IxleVelStore.Message,
IxleVelStore.Label
>() {


suspend fun onConfirmShopClicked(
zalmeLiaSession: ZalmeLiaStartSessionModel
) {

// processConfirmedShop is an extension on CoroutineScope, so it can only be called inside a scope
// like this one, where withContext supplies the receiver.
withContext(dispatchersProvider.io) {
processConfirmedShop(zalmeLiaSession)
}
}

// Starts a Scan&Go session for the shop the user confirmed.
private suspend fun CoroutineScope.processConfirmedShop(
zalmeLiaSession: ZalmeLiaStartSessionModel
) {

startSessionZalmeLiaUseCase(zalmeLiaSession)
}
}
}
