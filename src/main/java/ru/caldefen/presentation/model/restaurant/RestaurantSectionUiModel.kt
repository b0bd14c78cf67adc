/*
 * Carries one selectable restaurant section (id, name, checked flag) and flattens it into a Parcel
 * by hand; the nested creator rebuilds it by reading the fields in exactly the write order, so
 * both sides must change together.
 */
package ru.caldefen.presentation.model.restaurant

import android.os.Parcel
import android.os.Parcelable

import app.list.diff.Identifiable

data class RestaurantSectionUiModel(
    override val itemId: String,
    val name: String,
    val isChecked: Boolean,
) : Identifiable, Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemId)
        out.writeString(name)
        // The flag travels as an int, 1 for true, and is decoded as any non-zero value.
        out.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RestaurantSectionUiModelCreator : Parcelable.Creator<RestaurantSectionUiModel> {
        override fun createFromParcel(parcel: Parcel) = RestaurantSectionUiModel(
            itemId = parcel.readString()!!,
            name = parcel.readString()!!,
            isChecked = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<RestaurantSectionUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantSectionUiModel> = RestaurantSectionUiModelCreator()
    }
}
