/*
 * Describes one product line for display, with preformatted text for amount and prices plus a
 * numeric quantity, a measure type and mark codes, and serialises it through a Parcel by hand. The
 * creator reads every field back in the same sequence writeToParcel uses, so adding a field means
 * editing both in step.
 */
package ru.caldefen.presentation.model.zalmelia.products

import android.os.Parcel
import android.os.Parcelable

import app.product.state.MeasureType

data class ObveDexUiModel(
    val id: Int = 0,
    val article: String = "",
    val name: String = "",
    val pictureUrl: String? = null,
    val amount: String = "",
    val quantity: Double = 0.0,
    val pricePerUnit: String = "",
    val totalPrice: String = "",
    val measureType: MeasureType = MeasureType.UNDEFINED,
    val markCodes: List<String> = emptyList()
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(article)
        out.writeString(name)
        // pictureUrl is the only nullable field, so unlike the other strings the creator reads it
        // without !!.
        out.writeString(pictureUrl)
        out.writeString(amount)
        out.writeDouble(quantity)
        out.writeString(pricePerUnit)
        out.writeString(totalPrice)
        // The enum goes by name, and valueOf throws IllegalArgumentException if that name matches
        // no MeasureType constant.
        out.writeString(measureType.name)
        out.writeStringList(markCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ObveDexUiModelCreator : Parcelable.Creator<ObveDexUiModel> {
        override fun createFromParcel(parcel: Parcel) = ObveDexUiModel(
            id = parcel.readInt(),
            article = parcel.readString()!!,
            name = parcel.readString()!!,
            pictureUrl = parcel.readString(),
            amount = parcel.readString()!!,
            quantity = parcel.readDouble(),
            pricePerUnit = parcel.readString()!!,
            totalPrice = parcel.readString()!!,
            measureType = MeasureType.valueOf(parcel.readString()!!),
            markCodes = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<ObveDexUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObveDexUiModel> = ObveDexUiModelCreator()
    }
}
