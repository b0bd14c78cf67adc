/*
 * Writes a list of payment Reference items as an int count followed by each item's own parcel
 * form. createFromParcel rebuilds the list by reading that count and calling
 * Reference.createFromParcel that many times.
 */
package ru.caldefen.domain.model.zalmelia.cart

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cart.Reference

data class SydaDorReferences(val payment: List<Reference> = emptyList()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(payment.size)
        payment.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SydaDorReferences> {
        override fun createFromParcel(parcel: Parcel): SydaDorReferences {
            // An empty list writes only 0, so repeat runs zero times and yields an empty list.
            val count = parcel.readInt()
            val payment = mutableListOf<Reference>()
            repeat(count) {
                payment.add(Reference.createFromParcel(parcel))
            }
            return SydaDorReferences(payment)
        }

        override fun newArray(size: Int) = arrayOfNulls<SydaDorReferences>(size)
    }
}
