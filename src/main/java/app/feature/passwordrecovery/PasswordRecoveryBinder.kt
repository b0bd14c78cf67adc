/*
 * Connects the password recovery store to its view. View intents become store events, store states
 * become the view's Model, and store labels become navigation or one-off effects. Labels that
 * navigate go straight to the root router, while labels that only affect the screen go into the
 * effects subject for the view to consume. The three overrides supply these mappings to
 * DefaultBinder, which is built from the same store and dispatchers.
 */
package app.feature.passwordrecovery

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject
import support.GetSupportPhoneUseCase

class PasswordRecoveryBinder(
    store: PasswordRecoveryStore,
    dispatchersProvider: DispatchersProvider,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<
        PasswordRecoveryStore.Event,
        PasswordRecoveryStore.State,
        PasswordRecoveryStore.Label,
        PasswordRecoveryIntent,
        Model,
        PasswordRecoveryView>(store, dispatchersProvider) {

    /**
     * Carries one-off reactions that are not part of Model: a reset, an error to show and an SMS
     * code to insert. handleLabel pushes all of them.
     */
    val effects = StateSubject<PasswordRecoveryEffect>()

    /**
     * Store names differ from the model: repeatedPassword feeds repeatedNewPassword.
     */
    override fun modelTransformer(): suspend (PasswordRecoveryStore.State) -> Model = { state ->
        Model(
            phone = state.phone,
            smsCode = state.smsCode,
            newPassword = state.newPassword,
            repeatedNewPassword = state.repeatedPassword,
            smsCodeError = state.smsCodeError,
            newPasswordError = state.newPasswordError,
            repeatedPasswordError = state.repeatedPasswordError,
            isLoading = state.isLoading,
            areFieldsChangedAfterInit = state.areFieldsChangedAfterInit
        )
    }

    /**
     * Maps each intent to exactly one store event. The when is an exhaustive expression over the
     * sealed intent class, so a new intent subtype will not compile until it is mapped here.
     */
    override fun eventMapper(): suspend (PasswordRecoveryIntent) -> PasswordRecoveryStore.Event = { intent ->
        when (intent) {
            PasswordRecoveryIntent.Back                                -> PasswordRecoveryStore.Event.OnBackClicked
            PasswordRecoveryIntent.Close                               -> PasswordRecoveryStore.Event.OnRecoverClicked
            PasswordRecoveryIntent.Start                               -> PasswordRecoveryStore.Event.OnInit
            is PasswordRecoveryIntent.OnNewPasswordChanged             -> PasswordRecoveryStore.Event.OnNewPasswordChanged(intent.newPassword)
            is PasswordRecoveryIntent.OnRepeatedPasswordChanged        -> PasswordRecoveryStore.Event.OnRepeatedPasswordChanged(intent.repeatedPassword)
            is PasswordRecoveryIntent.OnSmsCodeChanged                 -> PasswordRecoveryStore.Event.OnSmsCodeChanged(intent.smsCode)
            is PasswordRecoveryIntent.OnSmsMessageRetrieved            -> PasswordRecoveryStore.Event.OnSmsMessageRetrieved(intent.smsMessage)
        }
    }

    /**
     * Both the router calls and the effects pushes happen synchronously, inside this handler.
     */
    override fun handleLabel(label: PasswordRecoveryStore.Label) {
        when (label) {
            PasswordRecoveryStore.Label.Closed                -> effects.onNext(PasswordRecoveryEffect.Reset)
            PasswordRecoveryStore.Label.Dismissed             -> router.exit()
            // The support phone is fetched by invoking the use case with Unit each time Finished
            // arrives, not once when the binder is built.
            PasswordRecoveryStore.Label.Finished              -> router.navigateTo(ExternalNavigation.dialCommand(getDefaultFeedbackPhoneUseCase.invoke(Unit)))
            is PasswordRecoveryStore.Label.SetSms             -> effects.onNext(PasswordRecoveryEffect.SetSmsCode(label.smsCode))
            is PasswordRecoveryStore.Label.ProcessError       -> effects.onNext(PasswordRecoveryEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            is PasswordRecoveryStore.Label.RecoverPassword    -> {
                // A null result skips sendResult, but the main screen still opens. A non-null
                // result is sent under its own resultKey before navigating.
                label.result?.let { router.sendResult(it.resultKey, it) }
                router.navigateTo(openMainScreen())
            }
        }
    }
}
