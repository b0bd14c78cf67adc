/*
 * Builds the executor for the options screen store: create returns a lambda, and each call of it
 * makes a fresh BaseExecutor built on the injected dispatchers and use cases. Inside that
 * executor, results of feature checks become store changes through reduce, and failures become an
 * error label through publish. Voice option visibility comes from two checks run one after the
 * other, and dark mode state is streamed into the store as it arrives.
 */
package app.options

import app.cart.interactor.OptionsInteractor
import app.dispatchers2.AppDispatchers
import app.executor.BaseExecutor
import app.settings.GetAuthBrightnessUseCase
import app.settings.GetVoiceCommandUseCase
import app.settings.SetAuthBrightnessUseCase
import app.settings.SetVoiceCommandUseCase
import app.theme.DarkModeState
import app.usecase2.GetUserUseCase
import app.voiceassistant6.VoiceAssistantFeatureUseCase
import gk.ScreenStateNotifier
import app.nortetra.NorteTraFeatureUseCase
import darkmode.IsFeatureEnabledUseCase
import darkmode.ObserveDarkModeUseCase
import mvi.Executor
import ru.caldefen.domain.feature.options.store.OptionsStore
import usecase.UpdateAutoRenewalSubscriptionParamsUseCase

class OptionsExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getUserUseCase: GetUserUseCase,
    private val checkAutoBrightnessEnabledUseCase: GetAuthBrightnessUseCase,
    private val optionsInteractor: OptionsInteractor,
    private val checkVoiceCommandEnabledUseCase: GetVoiceCommandUseCase,
    private val setAutoBrightnessUseCase: SetAuthBrightnessUseCase,
    private val updateAutoRenewalSubscriptionParamsUseCase: UpdateAutoRenewalSubscriptionParamsUseCase,
    private val getVoiceAssistantEnableUseCase: VoiceAssistantFeatureUseCase,
    private val getNorteTraEnableUseCase: NorteTraFeatureUseCase,
    private val setVoiceCommandEnableUseCase: SetVoiceCommandUseCase,
    private val norteTraController: ScreenStateNotifier,
    private val subscribeToDarkModeStateUseCase: ObserveDarkModeUseCase,
    private val getDarkModeEnableUseCase: IsFeatureEnabledUseCase,
) {
    /**
     * Returning a lambda rather than one executor gives each caller its own executor instance,
     * while all instances share the constructor's use cases.
     */
    fun create(): () -> Executor<OptionsStore.Intent, OptionsStore.Action, OptionsStore.State, OptionsStore.Change, OptionsStore.Label> =
        {
            object : BaseExecutor<OptionsStore.Intent, OptionsStore.Action, OptionsStore.State, OptionsStore.Change, OptionsStore.Label>(
                dispatchersProvider
            ) {

                // The voice option is shown only when the voice trigger is enabled as well
                private suspend fun checkVoiceOptionVisible() {
                    // Trace: voice assistant true and NorteTra false reduces
                    // VoiceOptionVisibilityChanged(false); voice assistant false skips the second
                    // request and reduces false at once.
                    execute(
                        request = { getVoiceAssistantEnableUseCase() },
                        onSuccess = { isVisible ->
                            if (isVisible) {
                                // The second request starts only from this success callback, so
                                // the two checks run in order and never in parallel.
                                checkNorteTraOptionVisible()
                            } else {
                                reduce(OptionsStore.Change.VoiceOptionVisibilityChanged(isVisible))
                            }
                        },
                        onError = ::processError,
                    )
                }

                /**
                 * Its result alone sets visibility, so it gives the right answer only when reached
                 * after the voice assistant check passed.
                 */
                private suspend fun checkNorteTraOptionVisible() {
                    execute(
                        request = { getNorteTraEnableUseCase() },
                        onSuccess = { isVisible ->
                            reduce(OptionsStore.Change.VoiceOptionVisibilityChanged(isVisible))
                        },
                        onError = ::processError,
                    )
                }

                private suspend fun subscribeToDarkModeState() {
                    // collect calls onDarkModeStateChanged for each emitted state and returns only
                    // when the stream ends, so the caller stays suspended that long.
                    subscribeToDarkModeStateUseCase().collect(::onDarkModeStateChanged)
                }

                private suspend fun onDarkModeStateChanged(state: DarkModeState) {
                    // Every emission is reduced, repeated states included.
                    reduce(OptionsStore.Change.DarkModeStateChanged(state))
                }

                private suspend fun processError(error: Throwable) {
                    // Failures from either visibility check end here: no visibility change is
                    // reduced, so the state keeps its previous value and the error goes out as a
                    // one-off label.
                    publish(OptionsStore.Label.Error(error))
                }
            }
        }
}
