/*
 * Holds one story slide's six strings and flattens them into an Android Parcel and back, either on
 * its own or nested inside a StoriesItem parcel.
 */
package ru.caldefen.domain.model.stories

import android.os.Parcel
import android.os.Parcelable

data class StoriesSlide(
    val id: String = "",
    val imageUrl: String = "",
    val videoUrl: String = "",
    val navLink: String = "",
    val reference: String = "",
    val buttonTitle: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * No count or marker is written, so a reader expects exactly six strings per slide, and a new
     * field must be added at the same position in both methods.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(imageUrl)
        out.writeString(videoUrl)
        out.writeString(navLink)
        out.writeString(reference)
        out.writeString(buttonTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesSlide> = StoriesSlideCreator()
    }

    class StoriesSlideCreator : Parcelable.Creator<StoriesSlide> {
        override fun createFromParcel(parcel: Parcel): StoriesSlide {
            // Named arguments are evaluated top to bottom, so this order is the read order and
            // must match writeToParcel.
            return StoriesSlide(
                id = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                videoUrl = parcel.readString()!!,
                navLink = parcel.readString()!!,
                reference = parcel.readString()!!,
                buttonTitle = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StoriesSlide?> = arrayOfNulls(size)
    }
}
