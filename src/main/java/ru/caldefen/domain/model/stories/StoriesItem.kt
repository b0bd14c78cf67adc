/*
 * Holds one story with its slides and flattens it into an Android Parcel and back. writeToParcel
 * and StoriesItemCreator must handle fields in one shared order: three strings, the adult flag,
 * the slide count, each slide inline, then the viewed flag.
 */
package ru.caldefen.domain.model.stories

import android.os.Parcel
import android.os.Parcelable

data class StoriesItem(
    val id: String = "",
    val title: String = "",
    val imageUrl: String = "",
    val isAdult: Boolean = false,
    val slides: List<StoriesSlide> = emptyList(),
    var isViewed: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(imageUrl)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        isAdult.also { out.writeInt(if (it) 1 else 0) }
        // The count goes before the slides so the reader knows how many to rebuild: two slides
        // write 2, then six strings for each slide.
        out.writeInt(slides.size)
        for (item in slides) item.writeToParcel(out, flags)
        isViewed.also { out.writeInt(if (it) 1 else 0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesItem> = StoriesItemCreator()
    }

    class StoriesItemCreator : Parcelable.Creator<StoriesItem> {
        override fun createFromParcel(parcel: Parcel): StoriesItem {
            return StoriesItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                isAdult = parcel.readInt() != 0,
                slides = List(parcel.readInt()) { StoriesSlide.CREATOR.createFromParcel(parcel) },
                isViewed = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<StoriesItem?> = arrayOfNulls(size)
    }
}
