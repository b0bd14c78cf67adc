package app.registration3

import ru.caldefen.domain.feature.auth.registration.store.RegistrationStore
import store.Reducer

internal class RegistrationReducer : Reducer<RegistrationStore.State, RegistrationStore.StateChange> {

    override fun RegistrationStore.State.reduce(
        result: RegistrationStore.StateChange
    ): RegistrationStore.State {
        return when (result) {
            is RegistrationStore.StateChange.FirstNameChanged -> copy(firstName = result.firstName)
            is RegistrationStore.StateChange.LastNameChanged -> copy(lastName = result.lastName)
            is RegistrationStore.StateChange.GenderChanged -> copy(gender = result.gender)
            is RegistrationStore.StateChange.BirthDateChanged -> copy(birthDate = result.birthDate)
            is RegistrationStore.StateChange.PasswordChanged -> copy(newPassword = result.newPassword)
            is RegistrationStore.StateChange.RepeatedPasswordChanged -> copy(
                repeatedPassword = result.repeatedPassword
            )

            is RegistrationStore.StateChange.SmsCodeChanged -> copy(smsCode = result.smsCode)

            is RegistrationStore.StateChange.PolicyAcceptChecked -> copy(
                isPolicyAccepted = result.isPolicyAccepted
            )

            is RegistrationStore.StateChange.CardChecked -> copy(
                isCardActivateNeeded = result.isCardActivateNeeded,
                isCardNumberIsVisible = result.isCardNumberIsVisible
            )

            is RegistrationStore.StateChange.HasPromoChecked -> copy(
                isHasPromo = result.isHasPromo
            )

            is RegistrationStore.StateChange.TaldaDexChanged -> copy(
                promo = result.promo
            )

            is RegistrationStore.StateChange.CardNumberChanged -> copy(
                cardNumber = result.cardNumber
            )

            is RegistrationStore.StateChange.FirstNameErrorChanged -> copy(
                isFirstNameError = result.isFirstNameError
            )

            is RegistrationStore.StateChange.LastNameErrorChanged -> copy(
                isLastNameError = result.isLastNameError
            )

            is RegistrationStore.StateChange.GenderErrorChanged -> copy(
                isGenderError = result.isGenderError
            )

            is RegistrationStore.StateChange.BirthDateErrorChanged -> copy(
                isBirthDateError = result.isBirthDateError
            )

            is RegistrationStore.StateChange.PasswordErrorChanged -> copy(
                isPasswordError = result.isPasswordError
            )

            is RegistrationStore.StateChange.RepeatedPasswordErrorChanged -> copy(
                repeatedPasswordError = result.repeatedPasswordError
            )

            is RegistrationStore.StateChange.SmsCodeErrorChanged -> copy(
                isSmsCodeError = result.isSmsCodeError
            )

            is RegistrationStore.StateChange.CardNumberErrorChanged -> copy(
                isCardNumberError = result.isCardNumberError
            )

            is RegistrationStore.StateChange.LoaderVisibilityChanged -> copy(
                isLoaderVisible = result.isVisible,
            )

            is RegistrationStore.StateChange.PasswordFieldVisibilityChanged -> copy(
                isPasswordFieldVisible = result.isVisible,
            )
        }
    }
}
