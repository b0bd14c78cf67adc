/*
 * Groups a titled date section with its time slots and makes the whole tree Parcelable.
 * writeToParcel writes three strings, then the slot count, then each slot inline. The private
 * constructor reads that sequence back and rebuilds each slot with TimeQuaneDexModel.CREATOR, so
 * the field orders of both classes must stay in step.
 */
package ru.caldefen.domain.model.interval.quanedex

import android.os.Parcel
import android.os.Parcelable

data class QuaneDexModel(
    val id: String,
    val sectionTitle: String,
    val date: String,
    val times: List<TimeQuaneDexModel>
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        sectionTitle = parcel.readString()!!,
        date = parcel.readString()!!,
        times = parcel.readInt().let { size ->
            ArrayList<TimeQuaneDexModel>(size).apply {
                // Reads exactly the count written ahead of the slots: with 2 slots the count is 2,
                // and two slot records follow.
                for (i in 0 until size) {
                    add(TimeQuaneDexModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sectionTitle)
        parcel.writeString(date)
        parcel.writeInt(times.size)
        times.forEach { time ->
            time.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuaneDexModel> {

        override fun createFromParcel(parcel: Parcel): QuaneDexModel {
            return QuaneDexModel(parcel)
        }

        override fun newArray(size: Int): Array<QuaneDexModel?> {
            return arrayOfNulls(size)
        }
    }
}
