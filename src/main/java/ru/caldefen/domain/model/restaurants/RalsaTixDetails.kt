/*
 * Holds a product's detail fields, which are the RalsaTix set plus four optional nutrition values
 * and a description, and converts them to and from an Android Parcel. writeToParcel writes values
 * by position, and CREATOR.createFromParcel reads them in the same order, passing each one
 * straight into the constructor in parameter order. Adding or moving a field therefore means
 * changing both methods together.
 */
package ru.caldefen.domain.model.restaurants

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cartproduct.MeasureParams

data class RalsaTixDetails (
    val id: String = "",
    val article: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val photoUrl: String = "",
    val weight: Double = 0.0,
    val isDispPer100: Boolean = false,
    val inBasket: Boolean = false,
    val measure: String = "",
    val units: Map<String, MeasureParams> = mapOf(),
    val energy: Double? = null,
    val fats: Double? = null,
    val carbo: Double? = null,
    val protein: Double? = null,
    val description: String = ""
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(article)
        parcel.writeString(name)
        parcel.writeDouble(price)
        parcel.writeString(photoUrl)
        parcel.writeDouble(weight)
        // isDispPer100 comes before inBasket here, the reverse of RalsaTix; the reader
        // follows this same order, which matches the constructor's parameter order.
        parcel.writeInt(if (isDispPer100) 1 else 0)
        parcel.writeInt(if (inBasket) 1 else 0)
        parcel.writeString(measure)
        // The map is written as a count, then each key followed by its MeasureParams written
        // inline; an empty map writes only 0, and the reader's repeat(0) adds nothing.
        parcel.writeInt(units.size)
        for (entry in units) {
            parcel.writeString(entry.key)
            entry.value.writeToParcel(parcel, flags)
        }

        // Each nullable nutrition value gets a 0/1 flag, and the double follows only after a 1, so
        // for energy = null the parcel holds just 0 and the next int read belongs to fats.
        if (energy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(energy)
        }

        if (fats == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(fats)
        }

        if (carbo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(carbo)
        }

        if (protein == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(protein)
        }

        // description comes last, so the reader must have read all four flags and their doubles
        // before it gets here.
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<RalsaTixDetails> {
        override fun createFromParcel(parcel: Parcel): RalsaTixDetails {
            // Arguments are positional, so each read lands in the constructor parameter that
            // matches its write position; the four flag checks near the end restore energy, fats,
            // carbo and protein in that order.
            return RalsaTixDetails(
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
                    repeat(parcel.readInt()) {
                        put(parcel.readString()!!, MeasureParams.CREATOR.createFromParcel(parcel))
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RalsaTixDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
}
