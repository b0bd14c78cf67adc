/*
 * Holds one product's fields, including a map of MeasureParams and an optional LoadState, and
 * converts them to and from an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the parcel holds only raw values with no field
 * names.
 */
package ru.caldefen.domain.model.restaurants

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.BaseProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
import app.error2.LoadState

data class RalsaTix (
    val id: String = "",
    val article: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val photoUrl: String = "",
    val weight: Double = 0.0,
    val inBasket: Boolean = false,
    val isDispPer100: Boolean = false,
    val measure: String = "",
    val units: Map<String, MeasureParams> = mapOf(),
    val buyState: LoadState? = null
): BaseProduct {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(article)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeString(photoUrl)
        parcel.writeDouble(weight)
        // Booleans are written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (inBasket) 1 else 0)
        parcel.writeInt(if (isDispPer100) 1 else 0)
        parcel.writeString(measure)
        // The count goes first so the reader's repeat knows how many key/value pairs follow; an
        // empty map writes only 0.
        parcel.writeInt(units.size)
        for (entry in units) {
            parcel.writeString(entry.key)
            entry.value.writeToParcel(parcel, flags)
        }
        // A 0/1 presence flag comes before the enum name, so for null nothing follows the flag and
        // the reader reads a string only after seeing 1.
        if (buyState == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(buyState.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RalsaTix> {
        override fun createFromParcel(parcel: Parcel): RalsaTix {
            return RalsaTix(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                buildMap {
                    // buildMap keeps read order, so the rebuilt map iterates in the same order the
                    // writer used.
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, MeasureParams.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else LoadState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RalsaTix?> {
            return arrayOfNulls(size)
        }
    }
}
