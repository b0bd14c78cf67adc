/*
 * Parcelable arguments for the scanamountpartial feature that hold only a product id, so the
 * parcel layout is a single int.
 */
package ru.caldefen.domain.feature.scanamountpartial.store

import android.os.Parcel
import android.os.Parcelable

data class QuareFenProductPartialArgs(
    val productId: Int,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuareFenProductPartialArgs> {
            override fun createFromParcel(parcel: Parcel): QuareFenProductPartialArgs {
                // Reads back the one int written by writeToParcel. Any new field must be added to
                // both sides in the same order.
                return QuareFenProductPartialArgs(parcel.readInt())
            }

            override fun newArray(size: Int): Array<QuareFenProductPartialArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(productId)
    }
}
