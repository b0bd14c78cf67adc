/*
 * Carries a product's article, quantity and measure as a Parcelable value that can cross Android
 * component boundaries. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel must read them back in that same order. equals and hashCode compare all
 * three fields by value.
 */
package ru.caldefen.domain.feature.createPurchasesList.store

import android.os.Parcel
import android.os.Parcelable

class CreateBraroTixFragmentArgs(
    val productArticle: String,
    val productQuantity: Double,
    val productMeasure: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateBraroTixFragmentArgs) return false

        if (productArticle != other.productArticle) return false
        if (productQuantity != other.productQuantity) return false
        if (productMeasure != other.productMeasure) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productArticle.hashCode()
        result = 31 * result + productQuantity.hashCode()
        result = 31 * result + productMeasure.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateBraroTixFragmentArgs(productArticle=$productArticle, productQuantity=$productQuantity, productMeasure=$productMeasure)"
    }


    /**
     * The order here is string, double, string. Example: ("A1", 2.0, "kg") is written as "A1",
     * 2.0, "kg", and createFromParcel reads it back in that order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(productArticle)
            writeDouble(productQuantity)
            writeString(productMeasure)
        }
    }

    companion object CREATOR : Parcelable.Creator<CreateBraroTixFragmentArgs> {
        override fun createFromParcel(parcel: Parcel): CreateBraroTixFragmentArgs {
            return CreateBraroTixFragmentArgs(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreateBraroTixFragmentArgs?> {
            return arrayOfNulls(size)
        }
    }
}
