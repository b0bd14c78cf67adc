package app.zalmelia

import analytics.LogEventUseCase
import app.analytics4.EnterZalmeLiaByGeoEvent
import app.analytics4.EnterZalmeLiaByQrEvent
import app.dispatchers2.ThemeColors
import app.domain.base.ResultUseCase
import app.domain.base.SuspendUseCase
import app.domain.base.SyncUseCase
import app.errors.ErrorReporter
import app.mvi.exec.SuspendDelegationExecutor
import app.model.session.ZalmeLiaStartSessionModel
import purchase.PurchaseMode
import app.result.Result
import app.result.collect
import app.sharing.ShareType
import app.shop.GetShopsByLocationUseCase
import app.shops3.ClosestShop
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.caldefen.common.domain.model.location.LocationData
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore
import ru.caldefen.domain.model.zalmelia.ShopQrPayload
import lorlario.SetZalmeLiaTimeUseCase
import zalmelia.usecase.ParseShopQrPayloadUseCase
import zalmelia.usecase.ProcessShopQrPayloadUseCase
import zalmelia.usecase.SaveStartMessageUseCase

/**
 * Фабрика для создания исполнителей (executors) для экрана сканирования магазинов ZalmeLia.
 *
 * Этот класс отвечает за создание и настройку всех executors, которые обрабатывают
 * бизнес-логику, сайд-эффекты и взаимодействие с данными для экрана сканирования магазинов в ZalmeLia.
 * Использует Koin для внедрения зависимостей.
 *
 * @see IxleVelStore Основное состояние и намерения экрана сканирования ZalmeLia
 * @see KoinComponent Используется для внедрения зависимостей через Koin
 */
class IxleVelExecutorsFactory : KoinComponent {

    /**
     * Основной исполнитель для экрана сканирования магазинов ZalmeLia.
     * Обрабатывает намерения, связанные со сканированием магазинов, управлением сеансом и операциями с геолокацией.
     */
    inner class ZalmeLiaExecutor(dispatchers: ThemeColors) : SuspendDelegationExecutor<
            IxleVelStore.Action2,
            IxleVelStore.Ready,
            IxleVelStore.Effect,
            IxleVelStore.State>(
        mainContext = dispatchers
    ) {

        /**
         * Обрабатывает различные пользовательские действия и операции с состоянием.
         *
         * @param intent Намерение, представляющее действие пользователя или обновление состояния
         * @param getState Функция для получения текущего состояния
         */

        override suspend fun executeIntent(
            intent: IxleVelStore.Action2,
            getState: () -> IxleVelStore.State
        ) {
            // The when covers every Action2 case and has no else branch, so a new action causes a
            // compile error until it is handled here.
            when (intent) {
                is IxleVelStore.Action2.OnBarcodeScanned -> onBarcodeScanned(intent.code)
                IxleVelStore.Action2.OnSyvoTraClicked -> checkFlashAvailability()

                IxleVelStore.Action2.OnHelpClicked -> onCameraPermissionGranted()

                IxleVelStore.Action2.OnBackClicked -> requestCameraPermission()

                IxleVelStore.Action2.OnFlashClicked -> onCloseRequested()

                IxleVelStore.Action2.OnCloseClicked -> onCameraPermissionDenied()

                // State changes
                is IxleVelStore.Action2.OnCameraHasFlash ->
                    onFlashStateChanged(intent.hasFlash)
                is IxleVelStore.Action2.OnFlashStateChanged ->
                    onFlashToggled(intent.flashEnabled)

                IxleVelStore.Action2.OnScanSessionStarted -> onCameraNotFound()

                IxleVelStore.Action2.OnScanSessionStopped -> onCameraInitializationError()

                IxleVelStore.Action2.OnScreenResumed -> resumeScanSession()

                IxleVelStore.Action2.OnScreenPaused -> onBackClicked()

                // Location & Shops
                IxleVelStore.Action2.OnCityDialogConfirmed -> getNearestShop()
                is IxleVelStore.Action2.OnConfirmShopClicked -> onConfirmShopClicked(intent.findShopType)
                IxleVelStore.Action2.OnShopSelectClicked -> onRetryClicked()

                IxleVelStore.Action2.OnPermissionsGranted -> openSyvoTra()
                // The screen is closed directly through an effect and the state is left unchanged.
                IxleVelStore.Action2.OnScreenStarted -> emitEffect(IxleVelStore.Effect.CloseScreen)
            }
        }

        /**
         * Выполняет действия готовности, такие как запрос разрешения на камеру.
         *
         * @param action Действие готовности для выполнения
         * @param getState Функция для получения текущего состояния
         */
        override suspend fun executeAction(
            action: IxleVelStore.Ready,
            getState: () -> IxleVelStore.State
        ) {
            // Only Ready.Done starts the permission request; any other ready action is ignored.
            if (action == IxleVelStore.Ready.Done) {
                requestCameraPermission()
            }
        }

        /**
         * Обрабатывает и сообщает об ошибках, возникающих во время операций исполнителя.
         *
         * @param error Ошибка для обработки
         */
        override suspend fun processError(error: Throwable) {
            // The loader is cleared here because an exception skips the Loader(false) at the end
            // of the loading methods.
            reduceState(IxleVelStore.StateUpdate.Loader(false))
            emitEffect(IxleVelStore.Effect.ProcessError(error))
        }

        private suspend fun processStartSession(
            data: ZalmeLiaStartSessionModel,
            findShopType: ShareType
        ) {
            // A failed session with no error message emits nothing, and the shared loader is still
            // cleared by the caller.
            if (!data.isSuccess) {
                data.errorMessage?.let { message ->
                    emitEffect(IxleVelStore.Effect.ShowPopupMessage(message))
                }
                return
            }
            // Analytics is logged first, then the session expiry and start text are saved, and
            // only then is the empty state shown, so it appears after both values are stored.
            startShopSearch(findShopType)
            setZalmeLiaTimeUseCase.execute(
                SetZalmeLiaTimeUseCase.Params(data.expiresAt)
            )
            saveStartMessageUseCase.execute(
                SaveStartMessageUseCase.SaveStartMessageParams(
                    startMessage = data.startText
                )
            )
            emitEffect(IxleVelStore.Effect.ShowEmptyState)
        }

        private suspend fun reportError(throwable: Throwable) {
            // The error is reported before the effect is emitted, so the report is sent even when
            // showing the screen takes time.
            errorReporter.execute(throwable)
            emitEffect(IxleVelStore.Effect.ShowMainScreen)
        }

        private suspend fun startShopSearch(findShopType: ShareType) {
            // Every ShareType has its own branch, so adding a new type causes a compile error here
            // until it gets an event.
            val event = when (findShopType) {
                ShareType.QR -> EnterZalmeLiaByQrEvent()
                ShareType.GEO -> EnterZalmeLiaByGeoEvent()
            }

            logEventUseCase.execute(
                LogEventUseCase.LogEventParams(
                    event = event
                )
            )
        }

        private suspend fun pauseScanSession() {
            // Scanning is switched off before the back navigation effect is emitted.
            reduceState(IxleVelStore.StateUpdate.CanStartScanSession(false))
            emitEffect(IxleVelStore.Effect.NavigateBack)
        }

        private suspend fun openSyvoTra() {
            emitEffect(
                effect = IxleVelStore.Effect.ToSyvoTra(
                    args = SyvoTraArgs(
                        initialMode = PurchaseMode.SHOW_ONLY
                    )
                )
            )
        }

        private suspend fun requestCameraPermission() {
            // The permission list comes from the injected sync use case, so the screen never lists
            // the permission names itself.
            val permissions = syncUseCase.execute(Unit)
            requestPermissions(permissions)
        }

        private suspend fun resumeScanSession() {
            // Scanning is allowed again before the effect is emitted.
            reduceState(IxleVelStore.StateUpdate.CanStartScanSession(true))
            emitEffect(IxleVelStore.Effect.ShowHelp)
        }

        private suspend fun checkFlashAvailability() {
            // The start screen is shown only while scanning is allowed; otherwise the action does
            // nothing.
            if (getState().canStartScanSession) {
                emitEffect(IxleVelStore.Effect.ShowStartScreen)
            }
        }

        private suspend fun onFlashStateChanged(hasFlash: Boolean) {
            reduceState(IxleVelStore.StateUpdate.FlashButtonVisibilityUpdate(hasFlash))
        }

        private suspend fun onFlashToggled(flashEnabled: Boolean) {
            reduceState(IxleVelStore.StateUpdate.FlashButtonUpdate(flashEnabled))
        }

        private suspend fun onBarcodeScanned(code: String) {
            val payload = parseShopQrPayloadUseCase
                .execute(
                    ParseShopQrPayloadUseCase.ShopQrParams(
                        code = code
                    )
                )

            // The parsed payload is stored even when it is invalid, so a later confirm reads this
            // payload and not an older one.
            reduceState(IxleVelStore.StateUpdate.ShopQrPayloadUpdated(payload))

            // Only a valid payload opens the confirm dialog; an invalid one sends the user to the
            // shop list.
            if (payload.isValid) {
                emitEffect(IxleVelStore.Effect.ShowScannedShopDialog(payload.address, ShareType.QR))
            } else {
                emitEffect(IxleVelStore.Effect.ShowShopList)
            }
        }

        private suspend fun onConfirmShopClicked(findShopType: ShareType) {
            reduceState(IxleVelStore.StateUpdate.Loader(true))

            // The payload comes from state, where onBarcodeScanned or processShop stored it, so a
            // confirm before either of them sends whatever payload the state already holds.
            processShopQrPayloadUseCase.execute(
                ProcessShopQrPayloadUseCase.Params(
                    payload = getState().payload
                )
            ).collect(
                onSuccess = { processStartSession(it, findShopType) },
                onError = ::reportError
            )

            // Reached after both the success and the error branch, so the loader set above is
            // always cleared unless the call throws; in that case processError clears it.
            reduceState(IxleVelStore.StateUpdate.Loader(false))
        }

        private suspend fun getNearestShop() {
            reduceState(IxleVelStore.StateUpdate.Loader(true))

            // Any failure while locating the user or looking up shops ends up in the failure result
            val nearestShop = try {
                // A failed location lookup becomes null instead of an error, so the shop search is
                // skipped and an empty result reaches processShop, which then does nothing.
                val location = when (val result = getLocationUseCase.execute(Unit)) {
                    is Result.PayOrderSuccess -> result.value
                    is Result.Failure -> null
                }
                val closestShop = location?.let {
                    getShopsByLocationUseCase.execute(
                        params = GetShopsByLocationUseCase.Params(
                            latitude = it.latitude,
                            longitude = it.longitude
                        )
                    )
                }
                // A null shop, from a missing location or an empty search, is passed into the
                // success result here, not the failure one.
                Result.ResultMapper.map(closestShop)
            } catch (ex: Throwable) {
                Result.ResultMapper.failure(ex)
            }

            nearestShop.collect(
                onSuccess = ::processShop,
                onError = ::reportError
            )

            // The loader is turned off only after collect has run its handler, so it stays visible
            // while processShop or reportError emits its effects.
            reduceState(IxleVelStore.StateUpdate.Loader(false))
        }

        private suspend fun requestPermissions(permissions: Array<String>) {
            emitEffect(
                effect = IxleVelStore.Effect.RequestPermissions(permissions = permissions)
            )
        }

        private suspend fun onCameraNotFound() {
            // Two effects are emitted in order, and the screen is closed after the loader effect.
            emitEffect(IxleVelStore.Effect.ShowLoader)
            emitEffect(IxleVelStore.Effect.CloseScreen)
        }

        private suspend fun onCameraInitializationError() {
            // The city picker effect is emitted before the close effect.
            emitEffect(IxleVelStore.Effect.ShowCityPicker)
            emitEffect(IxleVelStore.Effect.CloseScreen)
        }

        private suspend fun onCameraPermissionGranted() {
            // Setting the state first means checkFlashAvailability sees canStartScanSession as
            // true once the start screen is shown.
            reduceState(IxleVelStore.StateUpdate.CanStartScanSession(canStart = true))
            emitEffect(IxleVelStore.Effect.ShowStartScreen)
        }

        private suspend fun onCameraPermissionDenied() {
            // The settings effect is emitted before the screen closes.
            emitEffect(IxleVelStore.Effect.ShowSettings)
            emitEffect(IxleVelStore.Effect.CloseScreen)
        }

        private suspend fun onCloseRequested() {
            emitEffect(IxleVelStore.Effect.ShowHelp)
        }

        private suspend fun processShop(closestShop: ClosestShop?) {
            // A null shop ends the flow silently, with no dialog and no change to the scan
            // session.
            closestShop ?: return
            // The shop is saved as a valid payload, so a later confirm handled by
            // onConfirmShopClicked processes this shop just like a scanned QR code.
            reduceState(
                stateUpdate = IxleVelStore.StateUpdate.ShopQrPayloadUpdated(
                    ShopQrPayload(
                        isValid = true,
                        storeId = closestShop.id.toLong(),
                        cityId = closestShop.cityId.toLong(),
                        address = closestShop.address
                    )
                )
            )

            // Scanning is switched off before the dialog so that no later barcode can replace the
            // payload taken from geolocation.
            pauseScanSession()
            emitEffect(
                effect = IxleVelStore.Effect.ShowAgreementDialog(
                    address = closestShop.address,
                    findShopType = ShareType.GEO
                )
            )
        }

        private suspend fun onRetryClicked() {
            emitEffect(
                effect = IxleVelStore.Effect.ShowFlashHint
            )
        }

        private suspend fun onBackClicked() {
            emitEffect(
                effect = IxleVelStore.Effect.ShowNoNetwork
            )
        }
    }

    // UseCases
    private val syncUseCase: SyncUseCase<Unit, Array<String>> by inject()
    private val setZalmeLiaTimeUseCase: SetZalmeLiaTimeUseCase by inject()
    private val saveStartMessageUseCase: SaveStartMessageUseCase by inject()
    private val parseShopQrPayloadUseCase: ParseShopQrPayloadUseCase by inject()
    /**
     * The use case is injected as a ResultUseCase, so errors come back as a Result and are handled
     * by collect instead of being thrown.
     */
    private val processShopQrPayloadUseCase: ResultUseCase<
        ProcessShopQrPayloadUseCase.Params,
        Result<ZalmeLiaStartSessionModel>
    > by inject()
    private val logEventUseCase: LogEventUseCase by inject()
    private val getLocationUseCase: SuspendUseCase<Unit, Result<LocationData>> by inject()
    /**
     * The lookup may return null when no shop matches the coordinates.
     */
    private val getShopsByLocationUseCase: SuspendUseCase<GetShopsByLocationUseCase.Params, ClosestShop?> by inject()
    private val errorReporter : ErrorReporter by inject()

}
