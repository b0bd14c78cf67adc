/*
 * Binds the authorization store to its view. View events are translated into store actions, and
 * store state is reduced to a three-flag Model for rendering. One-off store effects are handled
 * either by pushing a screen through the root router or by emitting a ScreenEffect on intents for
 * the view to consume. The store and dispatchers are passed through to DefaultBinder.
 */
package app.auth.state

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.auth.melvenex.store.MelveNexArgs
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationArgs
import ru.caldefen.mvi.DefaultBinder
import app.legal.injection.legalInformationDelegate
import app.navigation2.RootRouter
import app.registration.ui.screen
import app.smsverify.melveNexScreen
import errors.ErrorHandler
import store.StateSubject

class AuthorizationViewModel(
    store: AuthorizationStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<AuthorizationStore.Action,
        AuthorizationStore.State,
        AuthorizationStore.Effect,
        ViewEvent,
        Model,
        AuthorizationView>(store, dispatchersProvider) {

    /**
     * Carries the effects the view handles itself rather than the router; handleLabel emits the
     * error display and the idle signal here.
     */
    val intents = StateSubject<ScreenEffect>()

    /**
     * Maps each of the seven ViewEvent subtypes to one store action; because ViewEvent is sealed
     * and this when is an expression, adding a subtype without a branch here fails to compile.
     */
    override fun eventMapper(): suspend (ViewEvent) -> AuthorizationStore.Action = {
        when (it) {
            is ViewEvent.OnPhoneNumberChanged -> AuthorizationStore.Action.OnPhoneNumberChanged(it.phoneNumber)
            is ViewEvent.OnCheckboxChanged -> AuthorizationStore.Action.OnCheckboxChanged(it.isChecked)
            is ViewEvent.SubmitClicked -> AuthorizationStore.Action.OnRegisterClicked
            ViewEvent.ForgotPasswordClicked -> AuthorizationStore.Action.OnAgreementLinkClicked
            ViewEvent.Initialized -> AuthorizationStore.Action.OnLoginClicked
            ViewEvent.ResendCodeClicked -> AuthorizationStore.Action.OnScreenShown
            ViewEvent.BackClicked -> AuthorizationStore.Action.OnBackClicked
        }
    }

    /**
     * Only the two error-visibility flags and the loading flag reach the view, passed
     * positionally, so their order must match Model's parameters.
     */
    override fun modelTransformer(): suspend (AuthorizationStore.State) -> Model = {
        Model(
            it.phoneNumberErrorIsVisible,
            it.agreementErrorIsVisible,
            it.isLoading
        )
    }

    /**
     * Handles one-off store effects: two navigate forward, NavigateBack exits, and ProcessError
     * and OpenAgreement are emitted on intents.
     */
    override fun handleLabel(label: AuthorizationStore.Effect) {
        when (label) {
            is AuthorizationStore.Effect.ShowMelveNexScreen -> {
                // The next screen receives the phone number and waiting result carried by the
                // effect.
                router.navigateTo(
                    melveNexScreen(MelveNexArgs(
                        phoneNumber = label.phoneNumber,
                        result = label.waitingResult
                    ))
                )
            }

            is AuthorizationStore.Effect.NavigateToRegistrationScreen -> {
                router.navigateTo(
                    screen(RegistrationVerificationArgs(
                        phoneNumber = label.phoneNumber,
                        result = label.waitingResult
                    ))
                )
            }

            AuthorizationStore.Effect.DismissDialog -> {
                router.navigateTo(legalInformationDelegate())
            }

            is AuthorizationStore.Effect.ProcessError -> {
                // The raw error is converted to display info here, so the view receives a ready
                // model rather than the error itself.
                val errorModel = errorHandler.toErrorInfo(label.error)
                intents.onNext(ScreenEffect.ShowError(errorModel))
            }

            AuthorizationStore.Effect.OpenAgreement -> {
                intents.onNext(ScreenEffect.Idle)
            }

            AuthorizationStore.Effect.NavigateBack -> {
                // Leaves the current screen through the router instead of emitting a view effect.
                router.exit()
            }
        }
    }
}
