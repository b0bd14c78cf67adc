/*
 * Builds the executor behind the password recovery store and routes each store event to a state
 * change, a published label or a validation step. handleIntent sends text edits straight into
 * state, while the recover click first checks the current state field by field. Only when every
 * check passes does it run password recovery and then a user fetch, with a loader shown around
 * both calls. Any failure goes through onError, which hides the loader and publishes either Closed
 * or ProcessError.
 */
package passwordrecovery

import app.auth.RecoverPasswordUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.getOrThrow
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.passwordrecovery.store.PasswordRecoveryStore
import app.usecase2.GetUserUseCase
import app.validation.PasswordValidator
import app.validation.SmsCodeValidator
import store2.StoreExecutor

/**
 * The dependencies passed in here are shared by every executor that the function returned from
 * create builds.
 */
class PasswordRecoveryExecutorsFactory(
    dispatchersProvider: AppDispatchers,
    private val getUserUseCase: GetUserUseCase,
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val passwordValidator: PasswordValidator,
    private val smsCodeValidator: SmsCodeValidator,
) {

    private val dispatchers: AppDispatchers = dispatchersProvider

    /**
     * Each call of the returned function builds a new anonymous executor, so each caller gets its
     * own instance while all instances share this factory's use cases and validators.
     */
    fun create(): () -> StoreExecutor<PasswordRecoveryStore.Event, PasswordRecoveryStore.NoOp, PasswordRecoveryStore.State, PasswordRecoveryStore.Change, PasswordRecoveryStore.Label> =
        {
            object :
                SuspendDelegationExecutor<PasswordRecoveryStore.Event, PasswordRecoveryStore.NoOp, PasswordRecoveryStore.State, PasswordRecoveryStore.Change, PasswordRecoveryStore.Label>(
                    dispatchers
                ) {

                override suspend fun handleIntent(
                    intent: PasswordRecoveryStore.Event,
                    getState: () -> PasswordRecoveryStore.State,
                ) {
                    // A field edit only stores the new value, and no validation runs until recover
                    // is clicked.
                    when (intent) {
                        is PasswordRecoveryStore.Event.OnSmsMessageRetrieved ->
                            onSmsMessageRetrieved(intent.smsMessage)

                        is PasswordRecoveryStore.Event.OnNewPasswordChanged ->
                            dispatch(PasswordRecoveryStore.Change.NewPasswordChanged(intent.newPassword))

                        is PasswordRecoveryStore.Event.OnRepeatedPasswordChanged ->
                            dispatch(PasswordRecoveryStore.Change.RepeatedPasswordChanged(intent.repeatedPassword))

                        is PasswordRecoveryStore.Event.OnSmsCodeChanged ->
                            dispatch(PasswordRecoveryStore.Change.SmsCodeChanged(intent.smsCode))

                        // Both of these events only publish a label, Dismissed for OnInit and
                        // Finished for OnBackClicked, and neither one changes state.
                        PasswordRecoveryStore.Event.OnInit -> publish(PasswordRecoveryStore.Label.Dismissed)
                        PasswordRecoveryStore.Event.OnBackClicked ->
                            publish(PasswordRecoveryStore.Label.Finished)

                        PasswordRecoveryStore.Event.OnRecoverClicked ->
                            onDoneClick()
                    }
                }

                /**
                 * The state is updated before the SetSms label is published, and both carry the
                 * same extracted code.
                 */
                private suspend fun onSmsMessageRetrieved(smsMessage: String) {
                    val code = smsCodeValidator.extractCode(smsMessage)
                    dispatch(PasswordRecoveryStore.Change.SmsCodeChanged(smsCode = code))
                    publish(PasswordRecoveryStore.Label.SetSms(code))
                }

                private suspend fun recoverPassword(
                    phone: String,
                    smsCode: String,
                    newPassword: String,
                    repeatedPassword: String,
                ) {
                    // Shown before either use case runs, so it stays visible for the whole
                    // recovery and user fetch.
                    dispatch(PasswordRecoveryStore.Change.Loader(isVisible = true))

                    val result = runCatching {
                        recoverPasswordUseCase(
                            RecoverPasswordUseCase.Params(
                                phone = phone,
                                smsCode = smsCode,
                                password = newPassword,
                                repeatedPassword = repeatedPassword
                            )
                        ).getOrThrow()
                        // Runs only after the recovery call returned without throwing, because
                        // getOrThrow turns its failure into an exception. Any throw from either
                        // call ends up as a failure.
                        getUserUseCase.execute(Unit)
                    }

                    // On success the label carries the state's result, read after both calls
                    // finished. The fetched user is not used here.
                    result.fold(
                        onSuccess = { publish(PasswordRecoveryStore.Label.RecoverPassword(stateProvider().result)) },
                        onFailure = { onError(it) }
                    )

                    // Runs on both branches, so the loader is hidden even after onError has
                    // already hidden it.
                    dispatch(PasswordRecoveryStore.Change.Loader(isVisible = false))
                }

                private suspend fun onDoneClick() {
                    // The state is read once, and every check and the recovery call use this
                    // snapshot, so edits dispatched after this point are not seen here.
                    stateProvider().let { state ->
                        dispatch(PasswordRecoveryStore.Change.ClearErrors)
                        // The checks run in order and stop at the first one that fails, so after
                        // ClearErrors each click sets at most one field error. For example, a
                        // blank SMS code together with mismatched passwords produces only
                        // SmsCodeError.
                        when {
                            state.smsCode.isBlank() -> {
                                dispatch(PasswordRecoveryStore.Change.SmsCodeError(true))
                            }

                            // Any rejection by passwordValidator is reported as EMPTY, not only an
                            // empty string.
                            !passwordValidator.isValid(state.newPassword) -> {
                                dispatch(PasswordRecoveryStore.Change.NewPasswordError(PasswordRecoveryStore.State.FieldError.EMPTY))
                            }

                            !passwordValidator.isValid(state.repeatedPassword) -> {
                                dispatch(PasswordRecoveryStore.Change.RepeatedPasswordError(PasswordRecoveryStore.State.FieldError.EMPTY))
                            }

                            // This check is reached only when both passwords pass the validator,
                            // and it uses exact string equality, so "Abc1" and "abc1" count as
                            // unequal.
                            state.newPassword != state.repeatedPassword -> {
                                dispatch(PasswordRecoveryStore.Change.RepeatedPasswordError(PasswordRecoveryStore.State.FieldError.UNEQUAL))
                            }

                            else -> recoverPassword(
                                phone = state.phone,
                                smsCode = state.smsCode,
                                newPassword = state.newPassword,
                                repeatedPassword = state.repeatedPassword,
                            )
                        }
                    }
                }

                /**
                 * Hides the loader first and then picks a label. A DomainException whose message
                 * is null or empty publishes Closed. Any other error, including a DomainException
                 * that has message text, is passed on in ProcessError.
                 */
                override suspend fun onError(error: Throwable) {
                    dispatch(PasswordRecoveryStore.Change.Loader(false))
                    if (error is DomainException && error.message.isNullOrEmpty()) {
                        publish(PasswordRecoveryStore.Label.Closed)
                    } else {
                        publish(PasswordRecoveryStore.Label.ProcessError(error))
                    }
                }
            }
        }
}
