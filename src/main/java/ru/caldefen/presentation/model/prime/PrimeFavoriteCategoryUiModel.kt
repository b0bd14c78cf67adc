/*
 * Carries a category's id, title, image string and selection state to the UI, and lets Android
 * pass it through a Parcel. writeToParcel and PrimeFavoriteCategoryCreator, exposed as CREATOR,
 * must write and read the same four fields in the same order.
 */
package ru.caldefen.presentation.model.prime

import android.os.Parcel
import android.os.Parcelable

data class PrimeFavoriteCategoryUiModel(
    val id: String,
    val title: String,
    val image: String,
    val isSelected: Boolean
): Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PrimeFavoriteCategoryUiModel> = PrimeFavoriteCategoryCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(image)
        out.writeInt(if (isSelected) 1 else 0)
    }

    class PrimeFavoriteCategoryCreator : Parcelable.Creator<PrimeFavoriteCategoryUiModel> {

        /**
         * Reads follow writeToParcel's order: three strings, then the selection flag, where any
         * nonzero int gives true. Reordering either side shifts every field that follows.
         */
        override fun createFromParcel(parcel: Parcel): PrimeFavoriteCategoryUiModel {
            return PrimeFavoriteCategoryUiModel(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                image = parcel.readString()!!,
                isSelected = (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<out PrimeFavoriteCategoryUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
