/*
 * Describes a product line (article, id, measure type, name, picture, price, quantity and mark
 * codes) and writes it into a Parcel field by field. The constructor reads the fields back in the
 * same order that writeToParcel writes them.
 */
package ru.caldefen.domain.model.zalmelia.product

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType

data class ObveDexModel(
    val article: String = "",
    val id: Int = 0,
    val measure: MeasureType = MeasureType.UNDEFINED,
    val name: String = "",
    val pictureUrl: String? = null,
    val price: Double = 0.0,
    val quantity: Double = 0.0,
    val markCodes: List<String> = emptyList()
) : Parcelable {
    /**
     * Only pictureUrl may be null on read. A null article, name, measure name or list fails on the
     * non-null assertion, and an unknown measure name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        MeasureType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(article)
        parcel.writeInt(id)
        parcel.writeString(measure.name)
        parcel.writeString(name)
        parcel.writeString(pictureUrl)
        parcel.writeDouble(price)
        parcel.writeDouble(quantity)
        parcel.writeStringList(markCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObveDexModel> {
        override fun createFromParcel(parcel: Parcel): ObveDexModel {
            return ObveDexModel(parcel)
        }

        override fun newArray(size: Int): Array<ObveDexModel?> {
            return arrayOfNulls(size)
        }
    }

}
