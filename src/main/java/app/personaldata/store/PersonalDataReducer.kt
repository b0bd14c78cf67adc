package app.personaldata.store

import app.error2.Gender
import store2.Reducer
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Change
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.State
import ru.caldefen.domain.model.user.User

internal class PersonalDataReducer :
    Reducer<State, Change> {

    override fun State.reduce(result: Change): State = when (result) {
        is Change.FirstNameChange -> copy(
            firstNameError = result.firstNameError,
            firstName = result.firstName
        )

        is Change.LastNameChange -> copy(
            lastNameError = result.lastNameError,
            lastName = result.lastName
        )

        is Change.EmailChange -> copy(
            emailError = result.emailError,
            email = result.email,
            isEmailVerified = result.isEmailVerified
        )

        // Choosing a gender also clears its missing-gender mark.
        is Change.GenderChange -> copy(
            gender = result.gender,
            genderError = false
        )

        // Sets only the gender error flag; every other field keeps its value.
        Change.Failure -> copy(
            genderError = true
        )

        // These carry nothing to change.
        Change.Success, Change.Cancelled, Change.Idle -> this

        is Change.Loader -> copy(
            isLoading = result.isVisible
        )

        is Change.UpdateState -> withUser(result.user)
    }

    private fun State.withUser(user: User): State {
        // Anything other than the male code is treated as female
        val userGender = if (user.gender.equals(Gender.MALE.code, ignoreCase = true)) {
            Gender.MALE
        } else {
            Gender.FEMALE
        }

        val userEmailVerified = user.isEmailConfirmed

        // Keeps the loaded email and its confirmed flag in the current fields as well, so later
        // edits can be compared against them; clears the loader.
        return copy(
            email = user.email,
            isEmailVerified = userEmailVerified,
            phone = user.phone,
            birthDate = user.dateBirth,
            cardNumber = user.cardNumber.orEmpty(),
            gender = userGender,
            firstName = user.firstName,
            lastName = user.lastName,
            currentEmail = user.email,
            isEmailConfirmed = user.isEmailConfirmed,
            isLoading = false
        )
    }
}
