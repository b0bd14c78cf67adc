/*
 * Builds the executor for the IxleVel store, which turns store actions into state updates sent
 * with dispatch and one-off UI effects sent with publish. There are two paths to a shop. A scanned
 * code is parsed into a ShopQrPayload and stored in state. Alternatively, the current location is
 * used to look up the closest shop, which is turned into a valid payload. Confirming a shop reads
 * that stored payload back and, on success, logs analytics and saves the session expiry and start
 * message. Longer operations wrap themselves in Loader(true)/Loader(false), and the
 * canStartScanSession flag in state gates whether ShowStartScreen is published.
 */
package app.zalmelia

import analytics.LogEventUseCase
import app.analytics4.EnterZalmeLiaByGeoEvent
import app.analytics4.EnterZalmeLiaByQrEvent
import app.dispatchers2.AppDispatchers
import app.location2.GetCurrentLocationUseCase
import app.location2.GetLocationArrayUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.model.session.ZalmeLiaStartSessionModel
import purchase.PurchaseMode
import app.result.Result
import app.result.fold
import kotlin.coroutines.cancellation.CancellationException
import app.sharing.ShareType
import app.shop.GetShopsByLocationUseCase
import app.shops3.ClosestShop
import app.sync.AuthCallback
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore
import ru.caldefen.domain.model.zalmelia.ShopQrPayload
import lorlario.SetZalmeLiaTimeUseCase
import zalmelia.usecase.ParseShopQrPayloadUseCase
import zalmelia.usecase.ProcessShopQrPayloadUseCase
import zalmelia.usecase.SaveStartMessageUseCase
import store2.StoreExecutor

/**
 * Фабрика для создания исполнителей (executors) для экрана сканирования магазинов ZalmeLia.
 *
 * Этот класс отвечает за создание и настройку всех executors, которые обрабатывают
 * бизнес-логику, сайд-эффекты и взаимодействие с данными для экрана сканирования магазинов в ZalmeLia.
 *
 * @see IxleVelStore Основное состояние и намерения экрана сканирования ZalmeLia
 */
class IxleVelExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val parseShopQrPayloadUseCase: ParseShopQrPayloadUseCase,
    private val processShopQrPayloadUseCase: ProcessShopQrPayloadUseCase,
    private val getShopsByLocationUseCase: GetShopsByLocationUseCase,
    private val setZalmeLiaTimeUseCase: SetZalmeLiaTimeUseCase,
    private val getLocationUseCase: GetCurrentLocationUseCase,
    private val syncUseCase: GetLocationArrayUseCase,
    private val logEventUseCase: LogEventUseCase,
    private val saveStartMessageUseCase: SaveStartMessageUseCase,
    private val logger: AuthCallback,
) {

    /**
     * Returns a lambda rather than an executor. Each call of the lambda builds a fresh
     * ZalmeLiaExecutor that shares this factory's use cases and dispatchers.
     */
    fun create(): () -> StoreExecutor<IxleVelStore.Action, IxleVelStore.Ready, IxleVelStore.State, IxleVelStore.StateUpdate, IxleVelStore.Effect> = {
        ZalmeLiaExecutor(dispatchersProvider)
    }

    /**
     * Основной исполнитель для экрана сканирования магазинов ZalmeLia.
     * Обрабатывает намерения, связанные со сканированием магазинов, управлением сеансом и операциями с геолокацией.
     */
    inner class ZalmeLiaExecutor(dispatchers: AppDispatchers) : SuspendDelegationExecutor<
            IxleVelStore.Action,
            IxleVelStore.Ready,
            IxleVelStore.State,
            IxleVelStore.StateUpdate,
            IxleVelStore.Effect>(
        dispatchersProvider = dispatchers
    ) {

        /**
         * Обрабатывает различные пользовательские действия и операции с состоянием.
         *
         * @param intent Намерение, представляющее действие пользователя или обновление состояния
         * @param getState Функция для получения текущего состояния
         */

        override suspend fun handleIntent(
            intent: IxleVelStore.Action,
            getState: () -> IxleVelStore.State
        ) {
            // Each action goes to exactly one handler, and the effect comes from that handler's
            // body, not from the action's name. For example, OnHelpClicked sets
            // canStartScanSession to true and publishes ShowStartScreen.
            when (intent) {
                is IxleVelStore.Action.OnBarcodeScanned -> onBarcodeScanned(intent.code)
                // Publishes ShowStartScreen only while canStartScanSession is true in the current
                // state.
                IxleVelStore.Action.OnSyvoTraClicked -> checkFlashAvailability()

                IxleVelStore.Action.OnHelpClicked -> onCameraPermissionGranted()

                IxleVelStore.Action.OnBackClicked -> requestCameraPermission()

                IxleVelStore.Action.OnFlashClicked -> onCloseRequested()

                IxleVelStore.Action.OnCloseClicked -> onCameraPermissionDenied()

                // State changes
                is IxleVelStore.Action.OnCameraHasFlash ->
                    onFlashStateChanged(intent.hasFlash)
                is IxleVelStore.Action.OnFlashStateChanged ->
                    onFlashToggled(intent.flashEnabled)

                // Publishes ShowLoader and then CloseScreen.
                IxleVelStore.Action.OnScanSessionStarted -> onCameraNotFound()

                // Publishes ShowCityPicker and then CloseScreen.
                IxleVelStore.Action.OnScanSessionStopped -> onCameraInitializationError()

                IxleVelStore.Action.OnScreenResumed -> resumeScanSession()

                // Publishes ShowNoNetwork without touching state.
                IxleVelStore.Action.OnScreenPaused -> onBackClicked()

                // Location & Shops
                IxleVelStore.Action.OnCityDialogConfirmed -> getNearestShop()
                is IxleVelStore.Action.OnConfirmShopClicked -> onConfirmShopClicked(intent.findShopType)
                // Publishes ShowFlashHint.
                IxleVelStore.Action.OnShopSelectClicked -> onRetryClicked()

                // Opens SyvoTra in PurchaseMode.SHOW_ONLY.
                IxleVelStore.Action.OnPermissionsGranted -> openSyvoTra()
                // The only action handled inline; it publishes CloseScreen.
                IxleVelStore.Action.OnScreenStarted -> publish(IxleVelStore.Effect.CloseScreen)
            }
        }

        /**
         * Выполняет действия готовности, такие как запрос разрешения на камеру.
         *
         * @param action Действие готовности для выполнения
         * @param getState Функция для получения текущего состояния
         */
        override suspend fun handleAction(
            action: IxleVelStore.Ready,
            getState: () -> IxleVelStore.State
        ) {
            // Only Ready.Done triggers work here, and any other Ready value is ignored.
            if (action == IxleVelStore.Ready.Done) {
                // Fetches the permission array from syncUseCase and publishes it as a
                // RequestPermissions effect.
                requestCameraPermission()
            }
        }

        /**
         * Обрабатывает и сообщает об ошибках, возникающих во время операций исполнителя.
         *
         * @param error Ошибка для обработки
         */
        override suspend fun onError(error: Throwable) {
            // Clears the loader first, so a failure inside a handler that had set Loader(true)
            // does not leave it showing.
            dispatch(IxleVelStore.StateUpdate.Loader(false))
            publish(IxleVelStore.Effect.ProcessError(error))
        }

        /**
         * Starts a session from the result of processing the payload. The findShopType value is
         * passed through from the confirm action.
         */
        private suspend fun processStartSession(
            data: ZalmeLiaStartSessionModel,
            findShopType: ShareType
        ) {
            // On an unsuccessful session a popup is shown only when errorMessage is non-null; with
            // a null message nothing is published. In both cases no time or message is saved.
            if (!data.isSuccess) {
                data.errorMessage?.let { message ->
                    publish(IxleVelStore.Effect.ShowPopupMessage(message))
                }
                return
            }
            // Order on success: log the analytics event, save expiresAt, save startText, then
            // publish ShowEmptyState.
            startShopSearch(findShopType)
            setZalmeLiaTimeUseCase(
                SetZalmeLiaTimeUseCase.Params(data.expiresAt)
            )
            saveStartMessageUseCase(
                SaveStartMessageUseCase.Params(
                    startMessage = data.startText
                )
            )
            publish(IxleVelStore.Effect.ShowEmptyState)
        }

        /**
         * Handles failed results from the confirm and nearest-shop flows, as opposed to onError.
         * It passes the throwable to the logger, then sends the user to the main screen.
         */
        private suspend fun reportError(throwable: Throwable) {
            logger.onFailure(throwable)
            publish(IxleVelStore.Effect.ShowMainScreen)
        }

        private suspend fun startShopSearch(findShopType: ShareType) {
            // Used as an expression, this when must cover every ShareType value, so adding a new
            // type will not compile until it gets an event here.
            val event = when (findShopType) {
                ShareType.QR -> EnterZalmeLiaByQrEvent()
                ShareType.GEO -> EnterZalmeLiaByGeoEvent()
            }

            logEventUseCase(
                LogEventUseCase.Params(
                    event = event
                )
            )
        }

        /**
         * Clearing canStartScanSession stops the OnSyvoTraClicked path from publishing
         * ShowStartScreen until the flag is set true again.
         */
        private suspend fun pauseScanSession() {
            dispatch(IxleVelStore.StateUpdate.CanStartScanSession(false))
            publish(IxleVelStore.Effect.NavigateBack)
        }

        private suspend fun openSyvoTra() {
            publish(
                label = IxleVelStore.Effect.ToSyvoTra(
                    args = SyvoTraArgs(
                        flow = PurchaseMode.SHOW_ONLY
                    )
                )
            )
        }

        /**
         * Reuses the same permission request as Ready.Done.
         */
        private suspend fun requestCameraPermission() {
            val permissions = syncUseCase(Unit)
            requestPermissions(permissions)
        }

        /**
         * Sets canStartScanSession to true and publishes ShowHelp.
         */
        private suspend fun resumeScanSession() {
            dispatch(IxleVelStore.StateUpdate.CanStartScanSession(true))
            publish(IxleVelStore.Effect.ShowHelp)
        }

        private suspend fun checkFlashAvailability() {
            // Reads the live state through stateProvider rather than the getState passed into
            // handleIntent.
            if (stateProvider().canStartScanSession) {
                publish(IxleVelStore.Effect.ShowStartScreen)
            }
        }

        private suspend fun onFlashStateChanged(hasFlash: Boolean) {
            dispatch(IxleVelStore.StateUpdate.FlashButtonVisibilityUpdate(hasFlash))
        }

        private suspend fun onFlashToggled(flashEnabled: Boolean) {
            dispatch(IxleVelStore.StateUpdate.FlashButtonUpdate(flashEnabled))
        }

        private suspend fun onBarcodeScanned(code: String) {
            // A code the parser does not take counts as an invalid payload.
            val payload = parseShopQrPayloadUseCase(
                    ParseShopQrPayloadUseCase.Params(
                        result = code
                    )
                ) ?: ShopQrPayload()

            // The payload is stored even when it is invalid, so a later confirm reads whatever was
            // last scanned.
            dispatch(IxleVelStore.StateUpdate.ShopQrPayloadUpdated(payload))

            // A valid payload asks the user to check the city, using its address and the QR share
            // type; anything else falls back to the shop list.
            if (payload.isValid) {
                publish(IxleVelStore.Effect.ShowCheckCityDialog(payload.address, ShareType.QR))
            } else {
                publish(IxleVelStore.Effect.ShowShopList)
            }
        }

        /**
         * Processes the payload last stored by onBarcodeScanned or processShop, so a confirm must
         * follow one of them to have a meaningful payload.
         */
        private suspend fun onConfirmShopClicked(findShopType: ShareType) {
            dispatch(IxleVelStore.StateUpdate.Loader(true))

            // On success the session is started with the caller's share type; on failure
            // reportError logs the throwable and shows the main screen. The loader is cleared
            // afterwards in both cases.
            processShopQrPayloadUseCase(
                ProcessShopQrPayloadUseCase.Params(
                    payload = stateProvider().payload
                )
            ).fold(
                onSuccess = { processStartSession(it, findShopType) },
                onFailure = { reportError(it) }
            )

            dispatch(IxleVelStore.StateUpdate.Loader(false))
        }

        private suspend fun getNearestShop() {
            dispatch(IxleVelStore.StateUpdate.Loader(true))

            // Any failure while locating the user or looking up shops ends up in the failure result
            val nearestShop = try {
                // A failed location result becomes null rather than an error. It then yields
                // Result.success(null), which processShop ignores, so only the loader flickers.
                val location = when (val result = getLocationUseCase(Unit)) {
                    is Result.Success -> result.result
                    is Result.Failure -> null
                }
                // The shop lookup runs only when a location was obtained, using its latitude and
                // longitude.
                val closestShop = location?.let {
                    getShopsByLocationUseCase(
                        GetShopsByLocationUseCase.Params(
                            lat = it.latitude,
                            lon = it.longitude
                        )
                    )
                }
                Result.success(closestShop)
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops normally instead of being
                // reported as a shop lookup failure.
                throw ex
            } catch (ex: Throwable) {
                // Any other throwable, for example one from the shop lookup, becomes a failure
                // that reportError handles.
                Result.failure(ex)
            }

            nearestShop.fold(
                onSuccess = { processShop(it) },
                onFailure = { reportError(it) }
            )

            dispatch(IxleVelStore.StateUpdate.Loader(false))
        }

        private suspend fun requestPermissions(permissions: Array<String>) {
            publish(
                label = IxleVelStore.Effect.RequestPermissions(permissions = permissions)
            )
        }

        private suspend fun onCameraNotFound() {
            // Publishes the first effect and then CloseScreen, in that order.
            publish(IxleVelStore.Effect.ShowLoader)
            publish(IxleVelStore.Effect.CloseScreen)
        }

        private suspend fun onCameraInitializationError() {
            // Publishes the first effect and then CloseScreen, in that order.
            publish(IxleVelStore.Effect.ShowCityPicker)
            publish(IxleVelStore.Effect.CloseScreen)
        }

        /**
         * Same state change as resumeScanSession, but it publishes ShowStartScreen instead of
         * ShowHelp.
         */
        private suspend fun onCameraPermissionGranted() {
            dispatch(IxleVelStore.StateUpdate.CanStartScanSession(canStartScanSession = true))
            publish(IxleVelStore.Effect.ShowStartScreen)
        }

        private suspend fun onCameraPermissionDenied() {
            // Publishes ShowSettings and then CloseScreen, in that order.
            publish(IxleVelStore.Effect.ShowSettings)
            publish(IxleVelStore.Effect.CloseScreen)
        }

        private suspend fun onCloseRequested() {
            publish(IxleVelStore.Effect.ShowHelp)
        }

        /**
         * Turns a found shop into the same kind of payload the QR path stores, so a later confirm
         * can process either source.
         */
        private suspend fun processShop(closestShop: ClosestShop?) {
            // A null shop, from a missing location or lookup result, publishes nothing.
            closestShop ?: return
            dispatch(
                message = IxleVelStore.StateUpdate.ShopQrPayloadUpdated(
                    ShopQrPayload(
                        isValid = true,
                        shopId = closestShop.id.toLong(),
                        cityId = closestShop.cityId.toLong(),
                        address = closestShop.address
                    )
                )
            )

            // Disables scanning and publishes NavigateBack before showing the agreement dialog.
            pauseScanSession()
            // The dialog carries the GEO share type, which is passed back into the confirm and
            // selects EnterZalmeLiaByGeoEvent.
            publish(
                label = IxleVelStore.Effect.ShowAgreementDialog(
                    address = closestShop.address,
                    zalmeLiaFindShopType = ShareType.GEO
                )
            )
        }

        private suspend fun onRetryClicked() {
            publish(
                label = IxleVelStore.Effect.ShowFlashHint
            )
        }

        private suspend fun onBackClicked() {
            publish(
                label = IxleVelStore.Effect.ShowNoNetwork
            )
        }
    }

}
