package ru.caldefen.presentation.model.quanedex

import android.os.Parcel
import android.os.Parcelable

data class QuaneDexUiModel(
    val id: String,
    val sectionTitle: String,
    val date: String,
    val times: List<TimeQuaneDexUiModel>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sectionTitle)
        parcel.writeString(date)
        // The count goes before the items so the reader knows how many to read back; without it
        // the list end cannot be found in the parcel.
        parcel.writeInt(times.size)
        // Each item writes itself inline with no marker, so its layout must stay in step with
        // TimeQuaneDexUiModel.CREATOR.
        times.forEach { it.writeToParcel(parcel, flags) }
    }
    companion object CREATOR : Parcelable.Creator<QuaneDexUiModel> {
        override fun createFromParcel(parcel: Parcel): QuaneDexUiModel {
            return QuaneDexUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // Items are written one after another, preceded only by their count
                parcel.readInt().let { size ->
                    ArrayList<TimeQuaneDexUiModel>(size).apply {
                        // Reads exactly the written count; an empty list writes 0 and restores as
                        // an empty list.
                        repeat(size) { add(TimeQuaneDexUiModel.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuaneDexUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
