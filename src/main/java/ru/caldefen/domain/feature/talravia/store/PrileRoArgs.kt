/*
 * Hand-written Parcelable that carries one integer product id, so it can be passed inside a Bundle
 * or Intent.
 */
package ru.caldefen.domain.feature.talravia.store

import android.os.Parcel
import android.os.Parcelable

data class PrileRoArgs(val productId: Int): Parcelable {
    companion object {
        class Creator : Parcelable.Creator<PrileRoArgs> {
            /**
             * Must read exactly what writeToParcel writes, a single int, in the same order.
             */
            override fun createFromParcel(parcel: Parcel) = PrileRoArgs(parcel.readInt())

            override fun newArray(size: Int): Array<PrileRoArgs?> = arrayOfNulls(size)
        }

        /**
         * Exposes CREATOR as the static field that Android looks up to rebuild the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrileRoArgs> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.productId)
    }
}
