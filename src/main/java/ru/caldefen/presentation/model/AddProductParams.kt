/*
 * Parcelable holder for the request to add a product: id, availability flags, quantity, measure
 * and measure type. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, with booleans stored as 1/0 ints and the enum stored by name.
 */
package ru.caldefen.presentation.model

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType

data class AddProductParams(
    val productId: String,
    val isProductAvailable: Boolean,
    val isPmProduct: Boolean = false,
    val quantity: Double,
    val measure: String,
    val measureType: MeasureType
) : Parcelable {
    /**
     * The !! calls throw if a string is null, and valueOf throws when the stored name matches no
     * MeasureType constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readString()!!,
        MeasureType.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(if (isProductAvailable) 1 else 0)
        parcel.writeInt(if (isPmProduct) 1 else 0)
        parcel.writeDouble(quantity)
        parcel.writeString(measure)
        // Storing the name instead of the ordinal ties restoring to the constant's name, not its
        // position.
        parcel.writeString(measureType.name)
    }

    /**
     * Android looks up this object through the CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AddProductParams> {
        override fun createFromParcel(parcel: Parcel): AddProductParams {
            return AddProductParams(parcel)
        }

        override fun newArray(size: Int): Array<AddProductParams?> {
            return arrayOfNulls(size)
        }
    }
}
