/*
 * Parcelable group of three measure values: basket default, minimum available and ratio. The
 * Parcel constructor reads the three doubles in the same order writeToParcel writes them, so
 * swapping either side mixes up the values.
 */
package ru.caldefen.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class MeasureParamsUiModel(
    val basketDefault: Double,
    val minAvailable: Double,
    val ratio: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(basketDefault)
        parcel.writeDouble(minAvailable)
        parcel.writeDouble(ratio)
    }

    companion object CREATOR : Parcelable.Creator<MeasureParamsUiModel> {
        override fun createFromParcel(parcel: Parcel): MeasureParamsUiModel {
            return MeasureParamsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<MeasureParamsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
