/*
 * The personal-data screen's events: five parameterless click events as singleton objects, and
 * four data classes that carry a text field's new value and compare by content.
 */
package app.personaldata

sealed class PersonalDataEvent {
    object OnGenderClick: PersonalDataEvent()
    object OnEmailVerifyClick: PersonalDataEvent()
    object OnBirthDateClick: PersonalDataEvent()
    object OnBackClick: PersonalDataEvent()
    object OnSubmitClick: PersonalDataEvent()
    data class OnFirstNameChanged(val firstName: String): PersonalDataEvent()
    data class OnLastNameChanged(val lastName: String): PersonalDataEvent()
    data class OnEmailChanged(val email: String): PersonalDataEvent()
     data class OnGenderChanged(val gender: String): PersonalDataEvent()
}
