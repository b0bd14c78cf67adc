/*
 * Describes one review with its author, rating, texts and display state, and moves it through an
 * Android Parcel as a data class with generated equality. ReviewItemCreator reads the fields in
 * exactly the order writeToParcel writes them, so adding or reordering a field means changing both
 * together.
 */
package ru.caldefen.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class ReviewItem(val id: String,
                 val date: LocalDate?,
                 val user: String,
                 val rating: Int,
                 val comment: String,
                 val answer: String,
                 val isCollapsed: Boolean = false,
                 val fromDegrees: Float = 0f,
                 val toDegrees: Float = 0f,
                 val answerTitleRes: Int? = null,
                 val isNeedToAnimate: Boolean = false) : Parcelable {
    class ReviewItemCreator : Parcelable.Creator<ReviewItem> {
        override fun createFromParcel(parcel: Parcel): ReviewItem {
            val id = parcel.readString()!!
            // The date goes through Java serialization, which gives back null for a null date, so
            // this field needs no presence flag.
            val date: LocalDate? = parcel.readSerializable() as LocalDate?
            val user = parcel.readString()!!
            val rating = parcel.readInt()
            val comment = parcel.readString()!!
            val answer = parcel.readString()!!
            // Booleans are stored as ints, 1 for true and 0 for false, and any nonzero value reads
            // back as true.
            val isCollapsed = parcel.readInt() != 0
            val fromDegrees = parcel.readFloat()
            val toDegrees = parcel.readFloat()
            // Reads a presence flag and then the value, matching the write: null is stored as a
            // single 0 with no value after it.
            val answerTitleRes: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val isNeedToAnimate = parcel.readInt() != 0
            return ReviewItem(id, date, user, rating, comment, answer, isCollapsed, fromDegrees, toDegrees, answerTitleRes, isNeedToAnimate)
        }

        override fun newArray(size: Int): Array<ReviewItem?> = arrayOfNulls<ReviewItem?>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeSerializable(date)
        writeString(user)
        writeInt(rating)
        writeString(comment)
        writeString(answer)
        writeInt(if (isCollapsed) 1 else 0)
        writeFloat(fromDegrees)
        writeFloat(toDegrees)
        if (answerTitleRes != null) {
            writeInt(1)
            answerTitleRes?.let { writeInt(it) }
        } else writeInt(0)

        writeInt(if (isNeedToAnimate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewItem> = ReviewItemCreator()
    }
}
