/*
 * Pairs a StarRating with a count of reviews, carries the pair through an Android Parcel and
 * compares pairs by both values. The rating is written by its name and restored with
 * StarRating.valueOf, and the count follows it.
 */
package ru.caldefen.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import rating.StarRating

class ReviewSumItem(val reviewRating: StarRating, val reviewCount: Int) : Parcelable {
    class ReviewSumItemCreator : Parcelable.Creator<ReviewSumItem> {
        override fun createFromParcel(parcel: Parcel): ReviewSumItem {
            // Kotlin evaluates arguments left to right, so the name string is read before the
            // count, matching the order in writeToParcel.
            return ReviewSumItem(StarRating.valueOf(parcel.readString()!!), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ReviewSumItem?> = arrayOfNulls<ReviewSumItem>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(reviewRating.name)
        writeInt(reviewCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewSumItem> = ReviewSumItemCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewSumItem) return false

        if (reviewRating != other.reviewRating) return false
        if (reviewCount != other.reviewCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reviewRating.hashCode()
        // For example, a count of 3 gives 31 times the rating's hash plus 3.
        result = 31 * result + reviewCount
        return result
    }

    override fun toString(): String {
        return "ReviewSumItem(reviewRating=$reviewRating, reviewCount=$reviewCount)"
    }
}
