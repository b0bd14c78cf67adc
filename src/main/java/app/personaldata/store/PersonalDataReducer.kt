package app.personaldata.store

import app.error2.Gender
import com.arkivanov.mvikotlin.core.store.Reducer
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.Change
import ru.caldefen.domain.feature.personaldata.store.PersonalDataStore.State
import ru.caldefen.domain.model.user.User

internal class PersonalDataReducer :
    Reducer<State, Change> {

    override fun State.reduce(result: Change): State = when (result) {
        is Change.FirstNameChange -> copy(
            firstNameError = result.isFirstNameError,
            firstName = result.firstName
        )

        is Change.LastNameChange -> copy(
            lastNameError = result.isLastNameError,
            lastName = result.lastName
        )

        is Change.EmailChange -> copy(
            emailError = result.isEmailError,
            email = result.email,
            emailVerified = result.isEmailVerified
        )

        is Change.GenderChange -> copy(
            gender = result.gender
        )

        // Sets only the error flag; every other field keeps its value.
        Change.Failure -> copy(
            genericError = true
        )

        // Marks the field as invalid without changing the entered text, unlike FirstNameChange
        // which sets both.
        Change.FirstNameInvalid -> copy(
            firstNameError = true
        )

        Change.LastNameInvalid -> copy(
            lastNameError = true
        )

        Change.EmailInvalid -> copy(
            emailError = true
        )

        is Change.LoaderVisibility -> copy(
            isSaveProgress = result.isVisible
        )

        is Change.UserUpdate -> withUser(result.user)
    }

    private fun State.withUser(user: User): State {
        // Anything other than the male code is treated as female
        val userGender = if (user.gender.equals(Gender.MALE.code, ignoreCase = true)) {
            Gender.MALE
        } else {
            Gender.FEMALE
        }

        val userEmailVerified = user.emailConfirmed

        // Keeps the loaded email and its verified flag in prev fields as well, so later edits can
        // be compared against them; clears the save loader.
        return copy(
            email = user.email,
            emailVerified = userEmailVerified,
            phone = user.phone,
            dateBirth = user.dateBirth,
            cardNumber = user.cardNumber.orEmpty(),
            gender = userGender,
            firstName = user.firstName,
            lastName = user.lastName,
            prevEmail = user.email,
            prevEmailVerified = user.emailConfirmed,
            isSaveProgress = false
        )
    }
}
