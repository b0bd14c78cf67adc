/*
 * Carries a code and name pair as an Android Parcelable, writing both strings in declaration order
 * and reading them back in that same order.
 */
package ru.caldefen.presentation.model.cart

import android.os.Parcel
import android.os.Parcelable

data class ReferenceUiModel(
    val code: String = "",
    val name: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<ReferenceUiModel> {
        /**
         * Reads must follow writeToParcel's order, and each !! throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): ReferenceUiModel =
            ReferenceUiModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        override fun newArray(size: Int): Array<ReferenceUiModel?> = arrayOfNulls(size)
    }
}
