/*
 * Builds store executors for a QR-code screen. Close intents and Dismiss navigation load the code:
 * they check whether the feature is on, then fetch a dynamic code or fall back to one built from
 * the state's card number, and dispatch it as QrCodeLoaded content. A model with an expiry time
 * starts a coroutine countdown that re-dispatches the code on each tick and turns the warning on
 * when it completes. The last model, the brightness flag and the timer job are mutable state
 * shared by the load path, the countdown and refreshQrCode, which Start intents run. Errors hide
 * the loader and publish ProcessError.
 */
package app.dravito

import app.bridge.DateFormatter
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.qrcode2.DraviToUseCase
import app.qrcode2.FeatureCheckUseCase
import app.result.fold
import app.settings.GetAuthBrightnessUseCase
import app.shop.utils.getCoroutineTimer
import app.sync.AuthCallback
import java.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.caldefen.domain.feature.dravito.store.DraviToStore
import ru.caldefen.domain.model.dravito.DraviToModel
import store2.StoreExecutor

class DraviToExecutorsFactory(
    private val dateUtils: DateFormatter,
    private val getDraviToEnableUseCase: FeatureCheckUseCase,
    private val getDraviToUseCase: DraviToUseCase,
    private val checkAutoBrightnessEnabledUseCase: GetAuthBrightnessUseCase,
    private val logger: AuthCallback,
    private val dispatchersProvider: AppDispatchers,
) {
    /**
     * Returns a lambda rather than an executor, so each invocation builds a fresh executor with
     * its own timer, model and brightness state, while all of them share this factory's use cases.
     */
    fun createExecutor(): () -> StoreExecutor<
            DraviToStore.Intent2,
            DraviToStore.Navigation,
            DraviToStore.State,
            DraviToStore.Content,
            DraviToStore.Outcome> {
        return {
            DraviToExecutor(dispatchersProvider)
        }
    }

    private inner class DraviToExecutor(dispatchers: AppDispatchers) : SuspendDelegationExecutor<
            DraviToStore.Intent2,
            DraviToStore.Navigation,
            DraviToStore.State,
            DraviToStore.Content,
            DraviToStore.Outcome>(dispatchers) {

        /**
         * Holds the running countdown, so a new load or dispose can cancel it before it dispatches
         * stale content.
         */
        private var timerJob: Job? = null
        private var autoBrightnessEnabled: Boolean = false
        /**
         * Assigned only in processQrCode, which is why refreshQrCode checks isInitialized before
         * reading it.
         */
        private lateinit var qrCodeModel: DraviToModel

        override suspend fun handleAction(
            action: DraviToStore.Navigation,
            getState: () -> DraviToStore.State
        ) {
            when (action) {
                // Dismiss navigation reloads the code exactly as the Close intent does.
                DraviToStore.Navigation.Dismiss -> initQrCode()
            }
        }

        override suspend fun handleIntent(
            intent: DraviToStore.Intent2,
            getState: () -> DraviToStore.State
        ) {
            when (intent) {
                // Most intents only publish an outcome. Close reloads the code, and Start rechecks
                // the expiry of the code already held instead of fetching a new one.
                DraviToStore.Intent2.Refresh -> publish(DraviToStore.Outcome.Success)
                DraviToStore.Intent2.Close -> initQrCode()
                DraviToStore.Intent2.Submit -> publish(DraviToStore.Outcome.Cancelled)
                DraviToStore.Intent2.ToggleBrightness -> publish(DraviToStore.Outcome.Idle)
                DraviToStore.Intent2.Back -> publish(DraviToStore.Outcome.Cancelled)
                DraviToStore.Intent2.Start -> refreshQrCode()
            }
        }

        private suspend fun initQrCode() {
            // Loading is set before any use case runs. onError clears it on the error path.
            dispatch(DraviToStore.Content.Loader(isVisible = true))
            // A failed feature check is logged and treated as disabled. It falls back to the
            // card-number code without publishing ProcessError.
            val result = getDraviToEnableUseCase(Unit)
            val draviToEnabled = result.fold(
                onSuccess = { it },
                onFailure = {
                    reportError(it)
                    false
                }
            )
            // Read whatever the feature state is, because every branch below passes it on to the
            // dispatched content.
            val brightnessEnabled = checkAutoBrightnessEnabledUseCase(Unit)
            if (!draviToEnabled) {
                // With the feature off, draviToEnabled is false, so no warning is shown for
                // the plain card-number code.
                processCurrentQrCode(draviToEnabled, brightnessEnabled)
            } else {
                // A failure here goes to processErrorQrCode, which publishes the error and still
                // shows the card-number code, but with the warning on.
                getDraviToUseCase(Unit)
                    .fold(
                        { model ->
                            // Without a dynamic code the card-number code is shown.
                            if (model != null) {
                                processQrCode(qrCodeModel = model, isAutoBrightnessEnabled = brightnessEnabled)
                            } else {
                                processCurrentQrCode(isWarningVisible = false, isAutoBrightnessEnabled = brightnessEnabled)
                            }
                        },
                        { processErrorQrCode(it, brightnessEnabled) },
                    )
            }
        }

        private suspend fun processCurrentQrCode(
            isWarningVisible: Boolean,
            isAutoBrightnessEnabled: Boolean,
        ) {
            // The card number is taken from the store's current state at call time.
            val cardNumber = stateProvider().cardNumber
            processQrCode(
                qrCodeModel = DraviToModel(cardNumber),
                isWarningVisible = isWarningVisible,
                isAutoBrightnessEnabled = isAutoBrightnessEnabled,
            )
        }

        private suspend fun processQrCode(
            qrCodeModel: DraviToModel,
            isWarningVisible: Boolean = false,
            isAutoBrightnessEnabled: Boolean = false,
        ) {
            // Stored so that refreshQrCode can re-dispatch the same model with the same brightness
            // flag later.
            this.qrCodeModel = qrCodeModel
            autoBrightnessEnabled = isAutoBrightnessEnabled
            // Dispatched at once, so the code appears without waiting for the first timer tick.
            sendQrCodeIntent(
                qrCodeModel = qrCodeModel,
                isWarningVisible = isWarningVisible,
                isAutoBrightnessEnabled = isAutoBrightnessEnabled,
            )
            handleQrCodeModel(
                qrCodeModel = qrCodeModel,
                isAutoBrightnessEnabled = isAutoBrightnessEnabled,
            )
        }

        private suspend fun handleQrCodeModel(
            qrCodeModel: DraviToModel,
            isAutoBrightnessEnabled: Boolean,
        ) {
            // Only a model with an expiry time gets a countdown. Without one, the code stays as
            // first dispatched.
            qrCodeModel.takeIf { it.codeExpirationDateTimeMsk != null }?.let {
                startTimer(
                    qrCodeModel = it,
                    isAutoBrightnessEnabled = isAutoBrightnessEnabled,
                )
            }
        }

        private suspend fun startTimer(
            qrCodeModel: DraviToModel,
            isAutoBrightnessEnabled: Boolean,
        ) {
            // For example, local now 12:00:00, a difference of 30 and expiry 12:01:10 give 40
            // seconds. The integer division below drops partial seconds, so 40,900 ms becomes a
            // count of 40.
            val expiration = Duration.between(
                dateUtils.now2().plusSeconds(qrCodeModel.timeDifferenceInSeconds),
                qrCodeModel.codeExpirationDateTimeMsk
            )
            val timeInMillis = expiration.toMillis()
            val duration = timeInMillis / 1000L
            // Cancelling first keeps a reload from leaving two countdowns that both dispatch
            // content.
            cancelTimer()
            // While the code is valid each tick shows it without the warning; once the ticks run
            // out the code has expired and the warning shows.
            timerJob = getCoroutineTimer(
                scope,
                count = duration.toInt(),
                onCollectAction = {
                    sendQrCodeIntent(
                        qrCodeModel = qrCodeModel,
                        isWarningVisible = false,
                        isAutoBrightnessEnabled = isAutoBrightnessEnabled,
                    )
                },
                onCompletionAction = {
                    sendQrCodeIntent(
                        qrCodeModel = qrCodeModel,
                        isWarningVisible = true,
                        isAutoBrightnessEnabled = isAutoBrightnessEnabled,
                    )
                },
            )
        }

        override fun dispose() {
            // Cancellation of the countdown is launched on the executor's scope before the base
            // class disposes it.
            scope.launch { cancelTimer() }
            super.dispose()
        }

        private fun cancelTimer() {
            timerJob?.cancel()
        }

        // Shows the warning once the current code has expired.
        private suspend fun refreshQrCode() {
            // Adding timeDifferenceInSeconds moves the local clock onto the clock the expiry is
            // given in. For example, local 12:00:00 with a difference of 30 and expiry 12:01:00
            // leaves 30 seconds. This reads the lateinit qrCodeModel, so nothing happens until a
            // code has gone through processQrCode, or when the code carries no expiry time.
            if (!::qrCodeModel.isInitialized) return
            val expiry = qrCodeModel.codeExpirationDateTimeMsk ?: return
            val remindingTime = Duration.between(
                dateUtils.now2().plusSeconds(qrCodeModel.timeDifferenceInSeconds),
                expiry
            )
            val timeInMillis = remindingTime.toMillis()
            val duration = timeInMillis / 1000L
            // Because of the truncation, anything under a full second left, such as 900 ms, counts
            // as expired. Cancelling the timer stops later ticks from dispatching the code again
            // with the warning off.
            if (duration <= 0L) {
                cancelTimer()
                sendQrCodeIntent(
                    qrCodeModel = qrCodeModel,
                    isWarningVisible = true,
                    isAutoBrightnessEnabled = autoBrightnessEnabled,
                )
            }
        }

        /**
         * onError runs first, so the loader is hidden and the error published before the fallback
         * code, with the warning on, is dispatched.
         */
        private suspend fun processErrorQrCode(error: Throwable, isAutoBrightnessEnabled: Boolean) {
            onError(error)
            processCurrentQrCode(
                isWarningVisible = true,
                isAutoBrightnessEnabled = isAutoBrightnessEnabled,
            )
        }

        /**
         * The only place here that hides the loader. Successful loads dispatch QrCodeLoaded but
         * never Loader(false).
         */
        override suspend fun onError(error: Throwable) {
            dispatch(DraviToStore.Content.Loader(isVisible = false))
            publish(DraviToStore.Outcome.ProcessError(error))
        }

        private suspend fun sendQrCodeIntent(
            qrCodeModel: DraviToModel,
            isWarningVisible: Boolean,
            isAutoBrightnessEnabled: Boolean,
        ) {
            dispatch(
                DraviToStore.Content.QrCodeLoaded(
                    qrCodeModel = qrCodeModel,
                    isWarningVisible = isWarningVisible,
                    isAutoBrightnessEnabled = isAutoBrightnessEnabled
                )
            )
        }

        /**
         * Passes the error to the logger's onCancel only. Nothing is dispatched or published.
         */
        private fun reportError(error: Throwable) = logger.onCancel(error)
    }
}
