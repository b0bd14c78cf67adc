/*
 * Holds three doubles that each default to 0.0 and parcels them in declaration order.
 * createFromParcel reads them back by position, so reordering either side silently swaps the
 * values.
 */
package ru.caldefen.domain.model.cartproduct

import android.os.Parcel
import android.os.Parcelable

data class MeasureParams(
    val basketDefault: Double = 0.0,
    val minAvailable: Double = 0.0,
    val ratio: Double = 0.0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(basketDefault)
            writeDouble(minAvailable)
            writeDouble(ratio)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeasureParams> {
        /**
         * The arguments map by position to basketDefault, minAvailable and ratio.
         */
        override fun createFromParcel(parcel: Parcel): MeasureParams = MeasureParams(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<MeasureParams?> = arrayOfNulls(size)
    }
}
