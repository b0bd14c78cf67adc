/*
 * Defines the contract of a Store for the text popup dialog: Intent2 for user input, State for
 * what is shown and Result for outcomes. State repeats the popup fields of TextPopupDialogArgs,
 * adds popupType, and is Parcelable through StateCreator. It can be written to a Parcel and
 * rebuilt with the same field order.
 */
package ru.caldefen.domain.feature.ads.text.store

import android.os.Parcel
import android.os.Parcelable
import store2.Store

interface TextPopupDialogStore : Store<TextPopupDialogStore.Intent2, TextPopupDialogStore.State, TextPopupDialogStore.Result> {

    sealed class Intent2 {
        object Dismiss : Intent2()
        object Confirm : Intent2()
    }

    /**
     * The Parcel layout equals that of TextPopupDialogArgs, with popupType appended after
     * buttonText.
     */
    data class State(
        val isDeepLink: Boolean = false,
        val popupId : String = "",
        val groupCode : String = "",
        val title : String = "",
        val subtitle : String = "",
        val subtitleText : String = "",
        val text : String = "",
        val buttonText : String? = null,
        val popupType : String = "",
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, dest: Int) {
            out.writeInt(if (isDeepLink) 1 else 0)
            out.writeString(popupId)
            out.writeString(groupCode)
            out.writeString(title)
            out.writeString(subtitle)
            out.writeString(subtitleText)
            out.writeString(text)
            out.writeString(buttonText)
            out.writeString(popupType)
        }

        class StateCreator : Parcelable.Creator<State> {
            /**
             * The read order must match writeToParcel, with popupType last. Every string except
             * buttonText is asserted non-null with !!, so a null there throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = State(
                isDeepLink = parcel.readInt() != 0,
                popupId = parcel.readString()!!,
                groupCode = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                subtitleText = parcel.readString()!!,
                text = parcel.readString()!!,
                buttonText = parcel.readString(),
                popupType = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<State?>(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<State> = StateCreator()
        }
    }

    /**
     * Close is the only action declared.
     */
    sealed class Action2 {
        object Close : Action2()
    }

    object Empty

    sealed class Result {
        object Loading : Result()
        object Success : Result()
        /**
         * Carries the Throwable that caused the failure.
         */
        data class ProcessError(val error: Throwable) : Result()
    }
}
