/*
 * Connects the registration verification store to its view. View actions become store intents, and
 * store state is copied into a flat Model. One-off store effects are handled in handleLabel. They
 * either route through RootRouter to other screens or push a ScreenModel onto modelSubject for the
 * view to observe. The store and dispatchers go to DefaultBinder, while the error handler and
 * router are used only in handleLabel.
 */
package app.registration.ui

import app.auth.state.create as authorizationScreen
import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.login.state.createScreen
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationArgs
import ru.caldefen.domain.feature.auth.login.store.LoginArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import ru.caldefen.mvi.DefaultBinder
import app.signup.registrationScreen
import store.StateSubject

class RegistrationVerificationBinder  constructor(
    store: RegistrationVerificationStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<
        RegistrationVerificationStore.Intent,
        RegistrationVerificationStore.State,
        RegistrationVerificationStore.Effect,
        RegistrationAction,
        Model,
        RegistrationViewHolder
        >(
    store = store,
    dispatchersProvider = dispatchersProvider,
) {
    // A channel apart from Model for one-off states; handleLabel pushes error, loading and hidden
    // values here.
    val modelSubject = StateSubject<ScreenModel>()

    // Returns a suspend lambda that the base binder applies to each view action, producing one
    // store intent per action.
    override fun eventMapper(): suspend (RegistrationAction) -> RegistrationVerificationStore.Intent = { event ->
        when (event) {
            is RegistrationAction.OnEmailChanged -> RegistrationVerificationStore.Intent.OnEmailChanged(event.email)
            is RegistrationAction.OnPhoneChanged -> RegistrationVerificationStore.Intent.OnPhoneChanged(event.phoneNumber)
            // The toolbar's close leaves the screen, Done checks the fields.
            RegistrationAction.OnCloseClick -> RegistrationVerificationStore.Intent.BackClicked
            RegistrationAction.OnContinueClick -> RegistrationVerificationStore.Intent.SubmitClicked
            RegistrationAction.OnHelpClick -> RegistrationVerificationStore.Intent.RetryClicked
            RegistrationAction.OnTermsClick -> RegistrationVerificationStore.Intent.ResendClicked
        }
    }

    // Copies five state fields into Model one to one, with no derived values.
    override fun modelTransformer(): suspend (RegistrationVerificationStore.State) -> Model = { state ->
        Model(
            email = state.email,
            isLoading = state.isLoading,
            phoneNumberErrorIsVisible = state.phoneNumberErrorIsVisible,
            emailError = state.emailError,
            phoneNumber = state.phoneNumber
        )
    }

    // Navigation effects go through the router, while ProcessError, NavigateBack and Completed
    // become ScreenModel values.
    override fun handleLabel(label: RegistrationVerificationStore.Effect) {
        when (label) {
            is RegistrationVerificationStore.Effect.ProcessError -> {
                // Converts the raw error into ErrorInfo before the view receives it.
                val error = errorHandler.toErrorInfo(label.error)
                modelSubject.onNext(ScreenModel.ShowError(error))
            }
            // Dismiss closes through finishChain rather than navigating to a new screen.
            RegistrationVerificationStore.Effect.Dismiss -> router.finishChain()
            // Dials a fixed number through an external command instead of opening an in-app
            // screen.
            RegistrationVerificationStore.Effect.NavigateUp -> router.navigateTo(ExternalNavigation.dialCommand("8 800 000 00 00"))
            is RegistrationVerificationStore.Effect.NavigateToLoginScreen -> {
                // The effect's result is carried into LoginArgs so the login screen starts from
                // it.
                router.navigateTo(createScreen(LoginArgs(result = label.result)))
            }
            is RegistrationVerificationStore.Effect.NavigateToLoginBySmsScreen ->{
                // The same kind of result goes to the SMS authorization screen through the aliased
                // create.
                router.navigateTo(authorizationScreen(AuthorizationArgs(result = label.result)))
            }
            is RegistrationVerificationStore.Effect.NavigateToRegistrationScreen ->
                router.navigateTo(registrationScreen(label.args))
            RegistrationVerificationStore.Effect.NavigateBack ->modelSubject.onNext(ScreenModel.Loading)
            RegistrationVerificationStore.Effect.Completed ->modelSubject.onNext(ScreenModel.Hidden)
        }
    }

    companion object
}
