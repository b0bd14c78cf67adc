/*
 * Carries one user's review state: permissions to add or edit, a rating, an active flag, and the
 * comment and answer texts. It converts to and from an Android Parcel. writeToParcel emits the
 * seven fields in declaration order, and CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package ru.caldefen.domain.model.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewUser(val name: String = "",
                      val isCanAdd: Boolean = false,
                      val isCanEdit: Boolean = false,
                      val rating: Int = 0,
                              val active: Boolean = false,
                              val comment: String = "",
                              val answer: String = ""): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isCanAdd) 1 else 0)
        parcel.writeInt(if (isCanEdit) 1 else 0)
        parcel.writeInt(rating)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(comment)
        parcel.writeString(answer)
    }

    companion object CREATOR : Parcelable.Creator<ReviewUser> {
        override fun createFromParcel(parcel: Parcel): ReviewUser {
            // Each read mirrors the write order exactly.
            return ReviewUser(name = parcel.readString()!!,
                              isCanAdd = parcel.readInt() != 0,
                              isCanEdit = parcel.readInt() != 0,
                              rating = parcel.readInt(),
                              active = parcel.readInt() != 0,
                              comment = parcel.readString()!!,
                              answer = parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReviewUser?> {
            return arrayOfNulls(size)
        }
    }
}
