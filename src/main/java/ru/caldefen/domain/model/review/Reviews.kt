/*
 * Bundles review data into one object: a summary header, the current user's review state, the
 * review items and paging info, all parcelled as one flat sequence. Each nested object writes
 * itself inline rather than through writeParcelable, so no class names are stored. That is why
 * createFromParcel must call each CREATOR in the exact write order.
 */
package ru.caldefen.domain.model.review

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.common.Paging

data class Reviews(val sumHeaderItem: ReviewHeaderItem = ReviewHeaderItem(),
                      val user: ReviewUser = ReviewUser(),
                      val items: List<ReviewItem> = emptyList(),
                      val paging: Paging = Paging()): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        sumHeaderItem.writeToParcel(parcel, flags)
        user.writeToParcel(parcel, flags)
        // Length prefix for the items: three reviews write 3, followed by three item blocks.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        paging.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: Parcel): Reviews {
            return Reviews(sumHeaderItem = ReviewHeaderItem.CREATOR.createFromParcel(parcel),
                            user = ReviewUser.CREATOR.createFromParcel(parcel),
                            items = ArrayList<ReviewItem>().apply {
                                    // A count of 0 yields an empty list.
                                    repeat(parcel.readInt()) { add(ReviewItem.CREATOR.createFromParcel(parcel)) }
                    },
                    paging = Paging.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
