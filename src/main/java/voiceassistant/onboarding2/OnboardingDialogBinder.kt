/*
 * Connects the onboarding dialog store to its view. View events become store intents, store state
 * becomes an OnboardingModel for rendering, and store labels become either a router call or a
 * ViewAction pushed onto stateRelay. The mapping functions are handed to DefaultBinder as suspend
 * lambdas, alongside the store and dispatchers provider.
 */
package voiceassistant.onboarding2

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import app.dorlavik.DorlaVikDialogFactory
import ru.caldefen.domain.feature.voiceassistantonboarding.store.VoiceAssistantOnboardingDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class OnboardingDialogBinder(
    store: VoiceAssistantOnboardingDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val uiMapper: DorlaVikDialogFactory
) : DefaultBinder<
        VoiceAssistantOnboardingDialogStore.Intent,
        VoiceAssistantOnboardingDialogStore.State,
        VoiceAssistantOnboardingDialogStore.Label,
        DialogIntent,
        OnboardingModel,
        OnboardingDialogView
        >(store, dispatchersProvider)
{

    // The when is exhaustive over the sealed DialogIntent, so adding an event type fails to
    // compile until it is mapped here.
    override fun eventMapper(): suspend (DialogIntent) -> VoiceAssistantOnboardingDialogStore.Intent = {
        when (it) {

            DialogIntent.Appeared -> VoiceAssistantOnboardingDialogStore.Intent.Start

            DialogIntent.ButtonClick -> VoiceAssistantOnboardingDialogStore.Intent.Dismiss

        }
    }

    // The dialog text depends only on the state's isFirstClick flag; uiMapper builds the dialog,
    // and its title, subtitle and button text are copied into the model.
    override fun modelTransformer(): suspend (VoiceAssistantOnboardingDialogStore.State) -> OnboardingModel = {
        uiMapper(it.isFirstClick).let { dialog -> OnboardingModel(dialog.title, dialog.subtitle, dialog.buttonText) }
    }

    override fun handleLabel(label: VoiceAssistantOnboardingDialogStore.Label) {
        when (label) {

            is VoiceAssistantOnboardingDialogStore.Label.ProcessError -> {
                // Errors do not go through the model; they are converted to ErrorInfo and emitted
                // as a one-off ShowError action.
                stateRelay.onNext(ViewAction.ShowError(errorHandler.toErrorInfo(label.error)))
            }

            VoiceAssistantOnboardingDialogStore.Label.Finished -> {
                // Finished closes the whole navigation chain, while Cancelled below only asks
                // stateRelay observers to hide the dialog.
                router.finishChain()
            }

            VoiceAssistantOnboardingDialogStore.Label.Cancelled -> {
                stateRelay.onNext(ViewAction.Hide)
            }
        }
        }

    // Carries one-off ViewAction commands to whatever observes the binder, separately from the
    // model stream.
    val stateRelay = StateSubject<ViewAction>()
}
