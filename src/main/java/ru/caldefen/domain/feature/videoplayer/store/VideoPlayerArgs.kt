/*
 * Hand-written Parcelable that carries one video URL string; writeToParcel and the Creator must
 * stay symmetric.
 */
package ru.caldefen.domain.feature.videoplayer.store

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayerArgs(val videoUrl: String): Parcelable {
    companion object {
        class Creator : Parcelable.Creator<VideoPlayerArgs> {
            /**
             * The !! would throw on a null string, but writeToParcel writes the non-null videoUrl,
             * so a parcel made by it always holds a value here.
             */
            override fun createFromParcel(parcel: Parcel) = VideoPlayerArgs(parcel.readString()!!)

            override fun newArray(size: Int): Array<VideoPlayerArgs?> = arrayOfNulls(size)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerArgs> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.videoUrl)
    }
}
