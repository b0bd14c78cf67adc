/*
 * Defines the email-verify dialog's store contract as a store2.Store typed by its own nested
 * Action2, State and Effect classes. Each sealed hierarchy has one object case, so a when over
 * either needs one branch. State is Parcelable and writes its single field as one string.
 */
package ru.caldefen.domain.feature.emailverify.store

import android.os.Parcel
import android.os.Parcelable

import store2.Store

interface EmailVerifyDialogStore : Store<EmailVerifyDialogStore.Action2, EmailVerifyDialogStore.State, EmailVerifyDialogStore.Effect> {
    sealed class Effect {
        object CloseEffect : Effect()
    }

    sealed class Action2 {
        object CloseAction : Action2()
    }

    /**
     * email defaults to the empty string when a State is built without arguments.
     */
    data class State(
        val email: String = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {
                override fun newArray(size: Int) = arrayOfNulls<State>(size)
                // Reads exactly one string, matching writeToParcel; the !! throws if that string
                // is null.
                override fun createFromParcel(parcel: Parcel) = State(
                    parcel.readString()!!
                )
            }
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
        }
    }

    private sealed class PrivateBase {

    }

    companion object {

    }
}
