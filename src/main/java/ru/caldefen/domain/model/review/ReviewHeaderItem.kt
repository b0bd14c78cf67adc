/*
 * Holds a review summary made of an optional average rating, an optional review count and
 * per-rating counts as ReviewSumItem entries, and carries it through an Android Parcel.
 * writeToParcel writes each nullable field as a presence flag followed by its value, then the list
 * size and each item's own data. The creator reads that same sequence back in the same order.
 * Equality and hashing cover all three fields, and list equality rests on ReviewSumItem.equals.
 */
package ru.caldefen.domain.model.review

import android.os.Parcel
import android.os.Parcelable

class ReviewHeaderItem(val averageRating: Double? = null,
                       val reviewsCount: Int? = null,
                       val reviewsByRating: List<ReviewSumItem> = emptyList()) : Parcelable {
    class ReviewHeaderItemCreator : Parcelable.Creator<ReviewHeaderItem> {
        override fun createFromParcel(parcel: Parcel): ReviewHeaderItem {
            // A flag of 0 means the value was null and no double follows: 4.5 is stored as 1 then
            // 4.5, while null is stored as a single 0.
            val averageRating: Double? = if (parcel.readInt() != 0) parcel.readDouble() else null
            val reviewsCount: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            // Item count followed by each item's own parcel data
            val size = parcel.readInt()
            val reviewsByRating = ArrayList<ReviewSumItem>(size)
            repeat(size) {
                // Each item reads exactly what its own writeToParcel wrote, so the parcel position
                // is correct for the next item.
                reviewsByRating.add(ReviewSumItem.CREATOR.createFromParcel(parcel))
            }
            return ReviewHeaderItem(averageRating, reviewsCount, reviewsByRating)
        }

        override fun newArray(size: Int): Array<ReviewHeaderItem?> = arrayOfNulls<ReviewHeaderItem>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (averageRating != null) {
            writeInt(1)
            averageRating?.let { writeDouble(it) }
        } else writeInt(0)

        if (reviewsCount != null) {
            writeInt(1)
            reviewsCount?.let { writeInt(it) }
        } else writeInt(0)

        writeInt(reviewsByRating.size)
        for (item in reviewsByRating) {
            item.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewHeaderItem> = ReviewHeaderItemCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewHeaderItem) return false

        if (averageRating != other.averageRating) return false
        if (reviewsCount != other.reviewsCount) return false
        if (reviewsByRating != other.reviewsByRating) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so when both averageRating and reviewsCount are null the result
        // is 31 * (31 * 0 + 0) plus the list hash, which is just the list hash.
        var result = averageRating?.hashCode() ?: 0
        result = 31 * result + (reviewsCount ?: 0)
        result = 31 * result + reviewsByRating.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReviewHeaderItem(averageRating=$averageRating, reviewsCount=$reviewsCount, reviewsByRating=$reviewsByRating)"
    }
}
