/*
 * Represents the inputs of a signup flow as subtypes of one sealed hierarchy, so a consumer's when
 * over an event can be exhaustive without an else branch. Inputs that carry a value wrap it in a
 * data class, while clicks that carry nothing are singleton objects.
 */
package app.signup

import java.util.Date

sealed class OnboardingEvent {

    data class OnSmsCodeChanged(val smsCode: String) : OnboardingEvent()
    data class OnSmsMessageRetrieved(val smsMessage: String) : OnboardingEvent()

    data class OnFirstNameChanged(val firstName: String) : OnboardingEvent()
    data class OnLastNameChanged(val lastName: String) : OnboardingEvent()
    data class OnGenderChanged(val gender: String) : OnboardingEvent()
    data class OnBirthDateChanged(val birthDate: String) : OnboardingEvent()
    /**
     * Unlike OnBirthDateChanged, which carries text, this event carries a java.util.Date value.
     */
    data class OnBirthClicked(val selectedDate: Date) : OnboardingEvent()

    data class OnPasswordChanged(val newPassword: String) : OnboardingEvent()
    data class OnRepeatedPasswordChanged(val repeatedPassword: String) : OnboardingEvent()
    data class OnCardNumberChanged(val cardNumber: String) : OnboardingEvent()


    data class OnHasPromoChecked(val isChecked: Boolean) : OnboardingEvent()
    data class OnPromoChanged(val promo: String) : OnboardingEvent()
    data class OnPolicyAcceptChecked(val isChecked: Boolean) : OnboardingEvent()

    /**
     * Each object has a single instance and holds no state, so two events of the same kind are
     * always equal.
     */
    object OnTermsClicked : OnboardingEvent()
    object OnLoginClicked : OnboardingEvent()
    object OnResendCodeClicked : OnboardingEvent()
    object OnNextClicked : OnboardingEvent()
    object OnBackClicked : OnboardingEvent()
    object OnSubmitClicked : OnboardingEvent()
    object OnCloseClicked : OnboardingEvent()
}
