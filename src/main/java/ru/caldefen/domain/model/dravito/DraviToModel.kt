/*
 * Carries a QR code string, two long values and an optional expiry timestamp as an Android
 * Parcelable; writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package ru.caldefen.domain.model.dravito

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class DraviToModel(
    val qrCode: String = "",
    val time: Long = 0,
    val timeDifferenceInSeconds: Long = 0,
    val codeExpirationDateTimeMsk : LocalDateTime? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(qrCode)
        writeLong(time)
        writeLong(timeDifferenceInSeconds)
        // A null expiry goes through writeSerializable as null and comes back null through the
        // nullable cast below.
        writeSerializable(codeExpirationDateTimeMsk)
    }

    companion object {
        @JvmField @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<DraviToModel> = object : Parcelable.Creator<DraviToModel> {
            // Reads fields in write order; the !! holds because qrCode is a non-null String when
            // written.
            override fun createFromParcel(parcel: Parcel) = DraviToModel(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readSerializable() as LocalDateTime?
            )
            override fun newArray(size: Int) = arrayOfNulls<DraviToModel?>(size)
        }
    }
}
