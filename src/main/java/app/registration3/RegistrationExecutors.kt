/*
 * Turns registration screen intents and a startup marker into state changes through dispatch and
 * one-shot effects through publish, reaching every validator and use case through factory. Most
 * field handlers store the new value and clear that field's error flag once the input passes a
 * simple check, but they never raise an error themselves. Errors are raised only by the validation
 * chain in onRegisterClick, which runs for OnBackClicked. When every check passes and the policy
 * is accepted, registerUser shows the loader, optionally checks the promo, registers and loads the
 * user, then either navigates or sends the failure through processRegistrationError and onError.
 */
package app.registration3

import app.auth.RegisterUserUseCase
import app.dispatchers2.AppDispatchers
import app.model3.AuthMethod
import app.mvi.exec.SuspendDelegationExecutor
import app.prompt.PromptFrequencyPolicy
import app.registration2.ValidationResult
import app.usecase2.CheckPromoUseCase
import kotlin.coroutines.cancellation.CancellationException
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.exception.TaldaDexNotValidException
import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import ru.caldefen.domain.model.user.User

/**
 * Holds no screen data of its own; everything it reads comes from RegistrationStore.State, either
 * as a getState snapshot passed into a handler or through stateProvider in onRegistered.
 */
class RegistrationExecutors(
    private val factory: RegistrationStoreFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<RegistrationStore.Intent2, RegistrationStore.Marker, RegistrationStore.State, RegistrationStore.StateChange, RegistrationStore.Effect>(
    dispatchers,
) {

    /**
     * Because the result is returned as a when expression, the when must be exhaustive, so a new
     * Marker subtype needs a branch here. Empty decides whether the password fields are used by
     * asking for the auth type.
     */
    override suspend fun handleAction(
        action: RegistrationStore.Marker,
        getState: () -> RegistrationStore.State
    ) {
        return when (action) {
            is RegistrationStore.Marker.Empty -> onSmsChannelChecked()
        }
    }

    /**
     * This when is also an exhaustive expression, so every Intent2 subtype needs a branch. Several
     * intents map straight to one effect or state change with no checks. getState is read only for
     * OnBackClicked and OnRepeatedPasswordChanged, and those handlers then work on that snapshot.
     */
    override suspend fun handleIntent(
        intent: RegistrationStore.Intent2,
        getState: () -> RegistrationStore.State
    ) {
        return when (intent) {
            RegistrationStore.Intent2.OnRetryClicked -> publish(RegistrationStore.Effect.ShowSuccess)

            // Sets both card flags to true, which makes onRegisterClick check the card number;
            // onSubmitClick, reached through OnRegisterClicked, sets both flags back to false.
            RegistrationStore.Intent2.OnPolicyLinkClicked -> dispatch(
                RegistrationStore.StateChange.CardChecked(
                    cardNumberIsVisible = true,
                    isCardActivateNeeded = true
                )
            )

            is RegistrationStore.Intent2.OnBirthClicked -> publish(
                RegistrationStore.Effect.BirthDateSelected(
                    intent.selectedDate
                )
            )

            is RegistrationStore.Intent2.OnBirthDateChanged -> onBirthDateChanged(intent.birthDate)

            RegistrationStore.Intent2.OnNextClicked -> publish(RegistrationStore.Effect.Idle)

            RegistrationStore.Intent2.OnSubmitClicked -> publish(RegistrationStore.Effect.ShowSuccess)

            is RegistrationStore.Intent2.OnCardNumberChanged -> onCardNumberChanged(intent.cardNumber)

            is RegistrationStore.Intent2.OnFirstNameChanged -> onFirstNameChanged(intent.firstName)

            is RegistrationStore.Intent2.OnGenderChanged -> onGenderChanged(intent.gender)

            RegistrationStore.Intent2.OnResendSmsClicked -> publish(RegistrationStore.Effect.ShowBirthDatePicker)

            is RegistrationStore.Intent2.OnHasPromoChecked -> onPrivacyChanged(intent.isChecked)

            is RegistrationStore.Intent2.OnLastNameChanged -> onLastNameChanged(intent.lastName)

            RegistrationStore.Intent2.OnRegisterClicked -> onSubmitClick()

            is RegistrationStore.Intent2.OnPasswordChanged -> onPasswordChanged(intent.newPassword)


            is RegistrationStore.Intent2.OnPolicyAcceptChecked -> onNewsletterChanged(intent.isChecked)

            is RegistrationStore.Intent2.OnPromoChanged -> onPromoChanged(intent.promo)

            // Runs the full validation chain on the state as it is when the intent arrives.
            RegistrationStore.Intent2.OnBackClicked -> onRegisterClick(state = getState())

            is RegistrationStore.Intent2.OnRepeatedPasswordChanged -> onRepeatedPasswordChanged(
                intent.repeatedPassword,
                state = getState()
            )

            is RegistrationStore.Intent2.OnSmsCodeChanged -> onSmsCodeChanged(intent.smsCode)

            is RegistrationStore.Intent2.OnSmsMessageRetrieved -> onSmsMessageRetrieved(intent.smsMessage)
        }
    }


    /**
     * The value is always stored. The error flag is cleared only when cardValidator accepts the
     * number, so an invalid entry leaves any existing error in place and only onRegisterClick can
     * set it to true.
     */
    private suspend fun onCardNumberChanged(cardNumber: String) {
        dispatch(RegistrationStore.StateChange.CardNumberChanged(cardNumber))
        if (factory.cardValidator.isValid(cardNumber).not()) {
            return
        }
        dispatch(RegistrationStore.StateChange.CardNumberErrorChanged(false))
    }

    /**
     * Any non-empty code clears the error, with no format check at this point; clearing the field
     * leaves the flag as it was.
     */
    private suspend fun onSmsCodeChanged(smsCode: String) {
        dispatch(RegistrationStore.StateChange.SmsCodeChanged(smsCode))
        if (smsCode.isEmpty()) {
            return
        }
        dispatch(RegistrationStore.StateChange.SmsCodeErrorChanged(false))
    }

    private suspend fun onSubmitClick() {
        dispatch(RegistrationStore.StateChange.CardChecked(cardNumberIsVisible = false, isCardActivateNeeded = false))
    }

    /**
     * isEmpty checks only the length, so a value made only of spaces still counts as filled and
     * clears the error.
     */
    private suspend fun onLastNameChanged(lastName: String) {
        dispatch(RegistrationStore.StateChange.LastNameChanged(lastName))
        if (lastName.isEmpty()) {
            return
        }
        dispatch(RegistrationStore.StateChange.LastNameErrorChanged(false))
    }

    /**
     * Same rule as the last name: any non-empty text clears the error, and empty text leaves it
     * unchanged.
     */
    private suspend fun onFirstNameChanged(firstName: String) {
        dispatch(RegistrationStore.StateChange.FirstNameChanged(firstName))
        if (firstName.isEmpty()) {
            return
        }
        dispatch(RegistrationStore.StateChange.FirstNameErrorChanged(false))
    }

    private suspend fun onNewsletterChanged(isChecked: Boolean) {
        dispatch(RegistrationStore.StateChange.PolicyAcceptChecked(isChecked))
    }

    // Validates the fields in order and stops at the first invalid one.
    private suspend fun onRegisterClick(state: RegistrationStore.State) {
        return when {
            // Every check that passes dispatches its own error flag as false before moving on, so
            // flags earlier in the chain are cleared and flags after the first failure are not
            // touched. For example, with smsCode "1234" and an empty firstName, only
            // SmsCodeErrorChanged(false) and FirstNameErrorChanged(true) are dispatched.
            state.smsCode.isEmpty() -> {
                dispatch(RegistrationStore.StateChange.SmsCodeErrorChanged(true))
            }

            else -> {
                dispatch(RegistrationStore.StateChange.SmsCodeErrorChanged(false))

                when {
                    state.firstName.isEmpty() -> dispatch(
                        RegistrationStore.StateChange.FirstNameErrorChanged(
                            true
                        )
                    )

                    else -> {
                        dispatch(RegistrationStore.StateChange.FirstNameErrorChanged(false))

                        when {
                            state.lastName.isEmpty() -> dispatch(
                                RegistrationStore.StateChange.LastNameErrorChanged(
                                    true
                                )
                            )

                            else -> {
                                dispatch(RegistrationStore.StateChange.LastNameErrorChanged(false))

                                when {
                                    state.gender.isEmpty() -> dispatch(
                                        RegistrationStore.StateChange.GenderErrorChanged(
                                            true
                                        )
                                    )

                                    else -> {
                                        dispatch(RegistrationStore.StateChange.GenderErrorChanged(false))

                                        when {
                                            // The birth date fails when it is empty or when
                                            // birthdayValidator rejects it.
                                            state.birthDate.isEmpty() || factory.birthdayValidator.isValid(
                                                state.birthDate
                                            ).not() -> dispatch(
                                                RegistrationStore.StateChange.BirthDateErrorChanged(
                                                    true
                                                )
                                            )

                                            else -> {
                                                dispatch(RegistrationStore.StateChange.BirthDateErrorChanged(false))

                                                when {
                                                    // Both password checks apply only when
                                                    // passwordFieldIsVisible is true. When it is false,
                                                    // the password error is cleared whatever the
                                                    // password holds, and the repeat and mismatch checks
                                                    // also pass, so the SMS flow goes straight on to the
                                                    // card check.
                                                    factory.passwordValidator.isValid(state.password)
                                                        .not() && state.passwordFieldIsVisible -> dispatch(
                                                        RegistrationStore.StateChange.PasswordErrorChanged(
                                                            true
                                                        )
                                                    )

                                                    else -> {
                                                        dispatch(
                                                            RegistrationStore.StateChange.PasswordErrorChanged(
                                                                false
                                                            )
                                                        )

                                                        when {
                                                            // Any repeated password that fails passwordValidator
                                                            // is reported as EMPTY, including one that is filled
                                                            // but invalid. This branch does not dispatch a
                                                            // cleared flag before the mismatch check.
                                                            factory.passwordValidator.isValid(
                                                                state.repeatedPassword
                                                            )
                                                                .not() && state.passwordFieldIsVisible -> dispatch(
                                                                RegistrationStore.StateChange.RepeatedPasswordErrorChanged(
                                                                    ValidationResult.EMPTY
                                                                )
                                                            )

                                                            else -> {
                                                                when {
                                                                    // UNEQUAL is reached only when both values pass the
                                                                    // validator but differ, for example "abc12345" and
                                                                    // "abc12346".
                                                                    state.password != state.repeatedPassword && state.passwordFieldIsVisible -> {
                                                                        dispatch(
                                                                            RegistrationStore.StateChange.RepeatedPasswordErrorChanged(
                                                                                ValidationResult.UNEQUAL
                                                                            )
                                                                        )
                                                                    }

                                                                    else -> {
                                                                        dispatch(
                                                                            RegistrationStore.StateChange.RepeatedPasswordErrorChanged(
                                                                                ValidationResult.NONE
                                                                            )
                                                                        )

                                                                        when {
                                                                            // The card number is checked only when
                                                                            // isCardActivateNeeded is set; otherwise the card
                                                                            // error is cleared.
                                                                            state.isCardActivateNeeded && factory.cardValidator.isValid(
                                                                                state.cardNumber
                                                                            )
                                                                                .not() -> dispatch(
                                                                                RegistrationStore.StateChange.CardNumberErrorChanged(
                                                                                    true
                                                                                )
                                                                            )

                                                                            else -> {
                                                                                dispatch(
                                                                                    RegistrationStore.StateChange.CardNumberErrorChanged(
                                                                                        false
                                                                                    )
                                                                                )

                                                                                when {
                                                                                    // If the policy is not accepted, only ClearFocus is
                                                                                    // posted; no error flag is set for the policy.
                                                                                    state.isPolicyAccepted -> {
                                                                                        when {
                                                                                            // A promo that is required but left empty posts
                                                                                            // ShowPromoNotValid with a null message and never
                                                                                            // reaches the promo check use case.
                                                                                            state.hasPromo && state.taldaDex.isEmpty() -> {
                                                                                                publish(
                                                                                                    RegistrationStore.Effect.ShowPromoNotValid(
                                                                                                        null
                                                                                                    )
                                                                                                )
                                                                                            }

                                                                                            else -> {
                                                                                                registerUser(state)
                                                                                            }
                                                                                        }
                                                                                    }


                                                                                    else -> {
                                                                                        publish(
                                                                                            RegistrationStore.Effect.ClearFocus
                                                                                        )
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Any non-empty password clears the error; strength is checked only by passwordValidator in
     * onRegisterClick.
     */
    private suspend fun onPasswordChanged(newPassword: String) {
        dispatch(RegistrationStore.StateChange.PasswordChanged(newPassword))
        if (newPassword.isEmpty()) {
            return
        }
        dispatch(RegistrationStore.StateChange.PasswordErrorChanged(false))
    }

    /**
     * The gender is stored only when toGenderCode returns a non-null code, and it is stored as
     * that code rather than the raw text. The error is still cleared for any non-empty input, even
     * one that maps to null, so the previous gender stays in state in that case.
     */
    private suspend fun onGenderChanged(gender: String) {
        factory.genderValidator.toGenderCode(gender)?.also {
            dispatch(RegistrationStore.StateChange.GenderChanged(it))
        }
        if (gender.isEmpty()) {
            return
        }
        dispatch(RegistrationStore.StateChange.GenderErrorChanged(false))
    }

    /**
     * state is the snapshot taken before this change, so repeatedPasswordError is the result of
     * the last validation. EMPTY is cleared as soon as any text is typed. UNEQUAL is cleared only
     * when the new text equals the stored password; for example, with password "secret1", typing
     * "secret1" sets the error to NONE. The two checks test different error values, so at most one
     * of them fires.
     */
    private suspend fun onRepeatedPasswordChanged(
        repeatedPassword: String,
        state: RegistrationStore.State,
    ) {
        dispatch(RegistrationStore.StateChange.RepeatedPasswordChanged(repeatedPassword))
        when {
            state.repeatedPasswordError == ValidationResult.EMPTY && repeatedPassword.isNotEmpty() -> {
                dispatch(
                    RegistrationStore.StateChange.RepeatedPasswordErrorChanged(
                        ValidationResult.NONE
                    )
                )
            }
        }

        when {
            state.repeatedPasswordError == ValidationResult.UNEQUAL && state.password == repeatedPassword -> {
                dispatch(
                    RegistrationStore.StateChange.RepeatedPasswordErrorChanged(
                        ValidationResult.NONE
                    )
                )
            }
        }
    }

    /**
     * Optional fields are sent as null when their inputs are not in use: card only when
     * isCardActivateNeeded is set, and both passwords only when passwordFieldIsVisible is set. A
     * null loymaxToken is sent as an empty string. The return value of registerUserUseCase is not
     * used. The user is fetched afterwards through getUserUseCase, and any exception from either
     * call goes to the runCatching in registerUser.
     */
    private suspend fun register(state: RegistrationStore.State): User {
        val params = RegisterUserUseCase.Params(
            state.phoneNumber,
            state.loymaxToken.orEmpty(),
            state.smsCode,
            state.email,
            state.firstName,
            state.lastName,
            state.gender,
            state.birthDate,
            card = state.cardNumber.takeIf { state.isCardActivateNeeded },
            password = state.password.takeIf { state.passwordFieldIsVisible },
            repeatedPassword = state.repeatedPassword.takeIf { state.passwordFieldIsVisible },
            promocode = state.taldaDex
        )
        factory.registerUserUseCase(params)
        return factory.getUserUseCase.execute(Unit)
    }

    /**
     * The error is cleared only for a date that birthdayValidator accepts; a rejected date leaves
     * the flag unchanged until onRegisterClick runs.
     */
    private suspend fun onBirthDateChanged(birthDate: String) {
        dispatch(RegistrationStore.StateChange.BirthDateChanged(birthDate))
        if (birthDate.isEmpty()) {
            return
        }
        val isValid = factory.birthdayValidator.isValid(birthDate)
        when {
            isValid -> {
                dispatch(RegistrationStore.StateChange.BirthDateErrorChanged(false))
            }
        }

    }

    private suspend fun onSmsChannelChecked() {
        // authType is a Boolean that is true for every auth method except SMS, so the password
        // fields are shown for any non-SMS method and hidden for SMS.
        val authType = factory.getAuthTypeUseCase(Unit) != AuthMethod.SMS
        dispatch(RegistrationStore.StateChange.PasswordFieldVisibilityChanged(authType))
    }

    /**
     * The extracted code is both stored in state and pushed to the view through SetSmsCode. Unlike
     * onSmsCodeChanged, this handler does not clear SmsCodeError.
     */
    private suspend fun onSmsMessageRetrieved(smsMessage: String) {
        val code = factory.smsCodeValidator.extractCode(smsMessage)
        dispatch(RegistrationStore.StateChange.SmsCodeChanged(code))
        publish(RegistrationStore.Effect.SetSmsCode(code))
    }

    private suspend fun onPrivacyChanged(isChecked: Boolean) {
        dispatch(RegistrationStore.StateChange.HasPromoChecked(isChecked))
    }

    /**
     * Every promo change also hides the keyboard.
     */
    private suspend fun onPromoChanged(promo: String) {
        dispatch(RegistrationStore.StateChange.TaldaDexChanged(promo))
        publish(RegistrationStore.Effect.HideKeyboard)
    }

    /**
     * Every failure from registerUser lands here except cancellation. The loader is turned off on
     * each path: directly for a rejected promo, and through onError for all other errors.
     */
    private suspend fun processRegistrationError(error: Throwable) {
        when {
            // A rejected promo only shows its message and hides the loader; it skips onError,
            // so no generic ProcessError effect is posted for it.
            error is TaldaDexNotValidException -> {
                publish(RegistrationStore.Effect.ShowPromoNotValid(error.message))
                dispatch(RegistrationStore.StateChange.Loader(false))
            }

            else -> {
                // A DomainException with no message also posts ShowCardScreen, then falls through
                // to onError like every other error, so both effects are posted in that
                // order.
                if (error is DomainException) {
                    when {
                        error.message.isNullOrEmpty() -> {
                            publish(RegistrationStore.Effect.ShowCardScreen)
                        }
                    }
                }
                onError(error)
            }
        }
    }

    /**
     * The prompt schedule is updated with isRegistration set before navigation. The result passed
     * on is read through stateProvider at this moment, not taken from the snapshot that
     * onRegisterClick validated.
     */
    private suspend fun onRegistered(user: User) {
        factory.updateNextRateDatePromoEventUseCase(
            PromptFrequencyPolicy.Params(
                isRegistration = true
            )
        )
        publish(
            RegistrationStore.Effect.NavigateToMainScreen(
                user.email,
                stateProvider().result
            )
        )
    }

    // Checks the promo code first when one was entered, then registers and loads the user.
    private suspend fun registerUser(state: RegistrationStore.State) {
        // The loader is switched on before any network work and switched off again at the end of
        // this method, after both the success path and a handled failure.
        dispatch(RegistrationStore.StateChange.Loader(true))
        // runCatching wraps both the promo check and registration, so a failed promo check skips
        // register() entirely and reaches processRegistrationError instead of escaping; a
        // CancellationException it catches is rethrown, so cancellation still propagates.
        val result = runCatching {
            // The promo is checked only when hasPromo is set; an empty taldaDex with hasPromo
            // set never gets here, because onRegisterClick posts ShowPromoNotValid(null) first.
            state.takeIf { it.hasPromo }
                ?.run {
                    factory.checkPromoUseCase(CheckPromoUseCase.Params(taldaDex))
                }

            register(state)
        }
        (result.exceptionOrNull() as? CancellationException)?.let { throw it }
        // Only one branch runs. also returns the non-null error, so the elvis operator calls
        // onRegistered only when exceptionOrNull is null, and getOrThrow then cannot throw.
        result.exceptionOrNull()
            ?.also { error ->
                processRegistrationError(error)
            }
            ?: onRegistered(result.getOrThrow())

        // This line runs after onRegistered as well as after processRegistrationError, so the
        // loader is also turned off on success. It is not reached when a cancellation is rethrown.
        dispatch(RegistrationStore.StateChange.Loader(false))
    }

    /**
     * Turns the loader off first, then posts ProcessError with the original throwable;
     * processRegistrationError calls this for every error except a rejected promo.
     */
    override suspend fun onError(error: Throwable) {
        dispatch(RegistrationStore.StateChange.Loader(false))
        publish(RegistrationStore.Effect.ProcessError(error))
    }
}
