/*
 * Connects the password recovery verification store to its view. UI events become store actions,
 * and store states become Model objects for rendering. Store effects become either navigation
 * through RootRouter or one-off UiLabel values pushed to viewState. DefaultBinder receives the
 * store and dispatchers and obtains both mapping functions through modelTransformer and
 * eventMapper. errorHandler and viewStateRelay are assigned in the init block, and handleLabel
 * relies on both.
 */
package app.passwordrecovery.verification2

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.feature.passwordrecovery.createScreen
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryArgs
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore.Effect
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore.Action as Intent
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore.State
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.passwordrecoveryverification.PasswordRecoveryVerificationViewImpl
import store.StateSubject

public class PasswordRecoveryVerificationViewModel(store: PasswordRecoveryVerificationStore,
        dispatchersProvider: DispatchersProvider, errorHandler: ErrorHandler,
        private val router: RootRouter) :
        DefaultBinder<Intent,
        State, Effect,
        UiEvent,
        Model,
        PasswordRecoveryVerificationViewImpl>(store, dispatchersProvider) {

    private val errorHandler: ErrorHandler

    private val viewStateRelay: StateSubject<UiLabel>

    public val viewState: StateSubject<UiLabel>
        get() {
            return viewStateRelay
        }

    /**
     * Copies only the phone number, its error flag and the loading flag from State into Model, so
     * nothing else from State reaches the view through this function.
     */
    private val stateToModelFunction: suspend (State) -> Model = { state: State ->
        Model(
                phoneNumber = state.phoneNumber,
                havePhoneNumberError = state.havePhoneNumberError,
                isLoading = state.isLoading,
        )
    }

    /**
     * Each UiEvent branch maps one-to-one onto a store action, and only PhoneChanged carries data,
     * the entered phone.
     */
    private val eventToIntentFunction: suspend (UiEvent) -> Intent = { event: UiEvent ->
        when (event) {
            is UiEvent.PhoneChanged -> {
                Intent.OnPhoneChanged(event.phone)
            }
            is UiEvent.Continue -> {
                Intent.Continue
            }
            is UiEvent.Resend -> {
                Intent.Resend
            }
            is UiEvent.Back -> {
                Intent.Back
            }
        }
    }

    protected override fun modelTransformer(): suspend (State) -> Model {
        return stateToModelFunction
    }

    protected override fun eventMapper(): suspend (UiEvent) -> Intent {
        return eventToIntentFunction
    }

    protected override fun handleLabel(label: Effect): Unit {
        when (label) {
            is Effect.PhoneVerified -> {
                // Passes the verified phone and result to the next recovery step as
                // PasswordRecoveryArgs. The screen comes from the imported createScreen, not from
                // this package's overload, which takes verification args.
                val args = PasswordRecoveryArgs(label.phone, label.result)
                val screen = createScreen(args)
                router.navigateTo(screen)
            }
            is Effect.ProcessError -> {
                // Errors are converted to ErrorInfo and sent to the view as a label rather than
                // kept in Model.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                viewStateRelay.onNext(UiLabel.ShowError(errorInfo))
            }
            // Finished does not navigate here and is only forwarded to the view as a label.
            Effect.Finished -> {
                viewStateRelay.onNext(UiLabel.Finished)
            }
            is Effect.Closed -> {
                // Closed leaves the current screen through the router.
                router.exit()
            }
        }
    }

    /**
     * Stores the constructor's errorHandler and creates the relay, and handleLabel depends on both
     * being set here.
     */
    init {
        this.errorHandler = errorHandler
        viewStateRelay = StateSubject()
    }
}
