/*
 * Bundles a product's article, quantity and measure with a list of PurchaseList values as
 * Parcelable dialog arguments; createFromParcel reads the fields in exactly the order
 * writeToParcel writes them.
 */
package ru.caldefen.domain.feature.galleFen.store

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.braroTix.PurchaseList

data class GalleFenDialogArgs(
    val productArticle: String,
    val productQuantity: Double,
    val productMeasure: String,
    val braroTix: List<PurchaseList>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productArticle)
        dest.writeDouble(productQuantity)
        dest.writeString(productMeasure)
        // The count goes first so the reader knows how many PurchaseList entries follow; an empty
        // list writes just 0.
        dest.writeInt(braroTix.size)
        braroTix.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR: Parcelable.Creator<GalleFenDialogArgs> {
        override fun createFromParcel(source: Parcel): GalleFenDialogArgs {
            val productArticle = source.readString()!!
            val productQuantity = source.readDouble()
            val productMeasure = source.readString()!!
            val braroTixSize = source.readInt()
            val braroTix = ArrayList<PurchaseList>(braroTixSize)
            for (i in 0 until braroTixSize) {
                // PurchaseList.CREATOR must consume exactly what each element's writeToParcel
                // wrote, or every later read falls out of step.
                braroTix.add(PurchaseList.CREATOR.createFromParcel(source))
            }
            return GalleFenDialogArgs(productArticle, productQuantity, productMeasure, braroTix)
        }

        override fun newArray(size: Int): Array<GalleFenDialogArgs?> {
            return arrayOfNulls(size)
        }
    }
}
