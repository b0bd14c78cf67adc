/*
 * Maps server strings onto a fixed set of actions, falling back to UNDEFINED, and sends an action
 * between Android components through a Parcel.
 */
package ru.caldefen.domain.model.specialproduct

import android.os.Parcel
import android.os.Parcelable

enum class Action(
    val serverValue: String
) : Parcelable {

    SECTIONS(serverValue = "sections"),
    PRODUCTS(serverValue = "products"),
    LINK(serverValue = "link"),
    UNDEFINED("undefined");

    companion object {
        fun fromServerValue(value: String): Action {
            // Matching is exact, so an empty, unknown or differently cased string such as "Link"
            // returns UNDEFINED.
            return values().firstOrNull { it.serverValue == value } ?: UNDEFINED
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This writes the constant name, such as "LINK", not serverValue, because ActionCreator
        // reads it back with valueOf, so the two must stay matched.
        out.writeString(name)
    }

    class ActionCreator : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }
}
