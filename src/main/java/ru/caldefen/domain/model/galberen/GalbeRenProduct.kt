/*
 * Describes one product in a combo set. It goes through a Parcel field by field: id, article and
 * name as strings, price as a double, the measure type by its enum name, and a nullable image URL.
 */
package ru.caldefen.domain.model.galberen

import android.os.Parcel
import android.os.Parcelable
import app.product.state.MeasureType

/**
 * Товар, входящий в состав комбо-набора.
 */
data class GalbeRenProduct(
    val id: String,
    val article: String,
    val name: String,
    val price: Double,
    val measure: MeasureType,
    val imageUrl: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(article)
        parcel.writeString(name)
        parcel.writeDouble(price)
        // The measure is restored with MeasureType.valueOf, which throws if the stored name
        // matches no constant.
        parcel.writeString(measure.name)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<GalbeRenProduct> {
        override fun createFromParcel(parcel: Parcel) = GalbeRenProduct(
            id = parcel.readString()!!,
            article = parcel.readString()!!,
            name = parcel.readString()!!,
            price = parcel.readDouble(),
            measure = MeasureType.valueOf(parcel.readString()!!),
            imageUrl = parcel.readString(),
        )
        override fun newArray(size: Int) = arrayOfNulls<GalbeRenProduct>(size)
    }
}
