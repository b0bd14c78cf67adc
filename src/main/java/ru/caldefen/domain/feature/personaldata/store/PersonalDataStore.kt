/*
 * Declares the contract for a store behind a personal-data form, built on the generic Store with
 * this interface's Intent, State and Effect types. State holds the profile fields, an error flag
 * for each editable field, email confirmation and verification flags and a loading flag. Intent
 * lists what a caller can send; Change lists updates whose fields mirror groups of State fields;
 * Effect lists one-off events such as dialogs, snackbars and navigation. State is made Parcelable
 * by hand, so its fields are written and read back in one fixed order.
 */
package ru.caldefen.domain.feature.personaldata.store

import android.os.Parcel
import android.os.Parcelable
import app.error2.Gender
import store2.Store
import ru.caldefen.domain.model.user.User

interface PersonalDataStore :
    Store<PersonalDataStore.Intent, PersonalDataStore.State, PersonalDataStore.Effect> {

    /**
     * Every field has a default, so State() is a valid empty form; isEmailVerified is the only
     * flag that defaults to true.
     */
    data class State(
        val currentEmail: String = "",
        val isEmailConfirmed: Boolean = false,
        val phone: String = "",
        val birthDate: String = "",
        val cardNumber: String = "",
        val gender: Gender = Gender.NONE,
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val firstNameError: Boolean = false,
        val lastNameError: Boolean = false,
        val emailError: Boolean = false,
        val genderError: Boolean = false,
        val isEmailVerified: Boolean = true,
        val isLoading: Boolean = false
    ) : Parcelable {

        /**
         * Booleans are written as 1 or 0, and the order must match createFromParcel field for
         * field, because a Parcel is read back by position; adding a field means editing both
         * methods in the same place.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(currentEmail)
            writeInt(if (isEmailConfirmed) 1 else 0)
            writeString(phone)
            writeString(birthDate)
            writeString(cardNumber)
            // Gender is stored by its enum name, so renaming a constant makes Gender.valueOf throw
            // IllegalArgumentException when a parcel written earlier is restored.
            writeString(gender.name)
            writeString(firstName)
            writeString(lastName)
            writeString(email)
            writeInt(if (firstNameError) 1 else 0)
            writeInt(if (lastNameError) 1 else 0)
            writeInt(if (emailError) 1 else 0)
            writeInt(if (genderError) 1 else 0)
            writeInt(if (isEmailVerified) 1 else 0)
            writeInt(if (isLoading) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = ParcelCreator()

            class ParcelCreator : Parcelable.Creator<State> {
                // Each readString()!! expects the non-null string that writeToParcel wrote at that
                // position; a mismatched order throws NullPointerException or puts values in the
                // wrong fields.
                override fun createFromParcel(parcel: Parcel) = parcel.run {
                    State(
                        currentEmail = readString()!!,
                        isEmailConfirmed = readInt() != 0,
                        phone = readString()!!,
                        birthDate = readString()!!,
                        cardNumber = readString()!!,
                        gender = Gender.valueOf(readString()!!),
                        firstName = readString()!!,
                        lastName = readString()!!,
                        email = readString()!!,
                        firstNameError = readInt() != 0,
                        lastNameError = readInt() != 0,
                        emailError = readInt() != 0,
                        genderError = readInt() != 0,
                        isEmailVerified = readInt() != 0,
                        isLoading = readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    sealed class Bootstrap {
        object Ready : Bootstrap()
    }

    sealed class Intent {
        data class FirstNameChanged(val firstName: String) : Intent()
        data class LastNameChanged(val lastName: String) : Intent()
        data class EmailChanged(val email: String) : Intent()
        data class GenderChanged(val gender: Gender) : Intent()

        object Refresh : Intent()
        object Save : Intent()
        object Confirm : Intent()
        object Retry : Intent()
        object Dismiss : Intent()
    }

    sealed class Change {
        data class UpdateState(val user: User) : Change()

        data class Loader(val isVisible: Boolean) : Change()

        data class FirstNameChange(val firstNameError: Boolean, val firstName: String) : Change()
        data class LastNameChange(val lastNameError: Boolean, val lastName: String) : Change()
        /**
         * The email's verification flag travels with the email and its error, so one change
         * updates all three State fields together.
         */
        data class EmailChange(
            val emailError: Boolean,
            val email: String,
            val isEmailVerified: Boolean
        ) : Change()

        data class GenderChange(val gender: Gender) : Change()

        object Success : Change()
        object Failure : Change()
        object Cancelled : Change()
        object Idle : Change()
    }

    sealed class Effect {
        data class ProcessError(val error: Throwable) : Effect()
        data class ShowEmailTakenSnackbar(val error: String?) : Effect()
        data class ShowEmailVerifyDialog(val email: String) : Effect()
        object NavigateBack : Effect()
        object Finish : Effect()
    }

}
