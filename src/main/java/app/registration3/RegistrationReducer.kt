/*
 * Turns each RegistrationStore.StateChange into the next RegistrationStore.State by copying the
 * current state and replacing only the fields that the change carries. All other fields keep their
 * values. Most branches set one field, while CardChecked sets both isCardActivateNeeded and
 * cardNumberIsVisible. Value fields and their error fields are set by separate changes, so
 * changing a value here never clears its error.
 */
package app.registration3

import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import store2.Reducer

/**
 * Holds no state of its own, so one instance can serve a store for its whole life, and each result
 * depends only on the receiver and the change.
 */
internal class RegistrationReducer : Reducer<RegistrationStore.State, RegistrationStore.StateChange> {

    /**
     * The receiver is the current state and the return value replaces it. For example,
     * FirstNameChanged("Ann") on a state with lastName "Lee" yields firstName "Ann" with lastName
     * still "Lee".
     */
    override fun RegistrationStore.State.reduce(
        result: RegistrationStore.StateChange
    ): RegistrationStore.State {
        // The when is returned as a value and has no else branch, so the compiler requires every
        // StateChange subtype to be matched. Adding a new subtype will not compile until a branch
        // is added here.
        return when (result) {
            is RegistrationStore.StateChange.FirstNameChanged -> copy(firstName = result.firstName)
            is RegistrationStore.StateChange.LastNameChanged -> copy(lastName = result.lastName)
            is RegistrationStore.StateChange.GenderChanged -> copy(gender = result.gender)
            is RegistrationStore.StateChange.BirthDateChanged -> copy(birthDate = result.birthDate)
            is RegistrationStore.StateChange.PasswordChanged -> copy(password = result.newPassword)
            is RegistrationStore.StateChange.RepeatedPasswordChanged -> copy(
                repeatedPassword = result.repeatedPassword
            )

            is RegistrationStore.StateChange.SmsCodeChanged -> copy(smsCode = result.smsCode)

            is RegistrationStore.StateChange.PolicyAcceptChecked -> copy(
                isPolicyAccepted = result.isPolicyAccepted
            )

            is RegistrationStore.StateChange.CardChecked -> copy(
                isCardActivateNeeded = result.isCardActivateNeeded,
                cardNumberIsVisible = result.cardNumberIsVisible
            )

            is RegistrationStore.StateChange.HasPromoChecked -> copy(
                hasPromo = result.hasPromo
            )

            is RegistrationStore.StateChange.TaldaDexChanged -> copy(
                taldaDex = result.promo
            )

            is RegistrationStore.StateChange.CardNumberChanged -> copy(
                cardNumber = result.cardNumber
            )

            is RegistrationStore.StateChange.FirstNameErrorChanged -> copy(
                firstNameError = result.firstNameError
            )

            is RegistrationStore.StateChange.LastNameErrorChanged -> copy(
                lastNameError = result.lastNameError
            )

            is RegistrationStore.StateChange.GenderErrorChanged -> copy(
                genderError = result.genderError
            )

            is RegistrationStore.StateChange.BirthDateErrorChanged -> copy(
                birthDateError = result.birthDateError
            )

            is RegistrationStore.StateChange.PasswordErrorChanged -> copy(
                passwordError = result.passwordError
            )

            is RegistrationStore.StateChange.RepeatedPasswordErrorChanged -> copy(
                repeatedPasswordError = result.repeatedPasswordError
            )

            is RegistrationStore.StateChange.SmsCodeErrorChanged -> copy(
                smsCodeError = result.smsCodeError
            )

            is RegistrationStore.StateChange.CardNumberErrorChanged -> copy(
                cardNumberError = result.cardNumberError
            )

            is RegistrationStore.StateChange.Loader -> copy(
                isLoading = result.isVisible,
            )

            is RegistrationStore.StateChange.PasswordFieldVisibilityChanged -> copy(
                passwordFieldIsVisible = result.isVisible,
            )
        }
    }
}
