/*
 * Passes the arguments a product screen needs as a Parcelable. writeToParcel writes the list flow
 * as its enum name, then seven nullable strings, then two nested parcelables. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so both sequences must
 * change together. previousPage has no default, so every caller must pass it, even as null.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import productlist.ui.ProductListType
import ru.caldefen.analytics.AnalyticsLocation
import ru.caldefen.analytics.AnalyticsPage

data class ProductPayload(
    val flow: ProductListType = ProductListType.DEFAULT,
    val title: String? = null,
    val orderEditId: String? = null,
    val productId: String? = null,
    val article: String? = null,
    val rawBarcode: String? = null,
    val recommendationBlockId: String? = null,
    val previousLocation: AnalyticsLocation? = null,
    val previousPage: AnalyticsPage?,
) : Parcelable {
    /**
     * flow is non-null and always written by name, so the non-null assertion holds for parcels
     * built by writeToParcel. valueOf throws if the stored name matches no ProductListType
     * constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!.run { ProductListType.valueOf(this) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ProductPayload::class.java.classLoader),
        parcel.readParcelable(ProductPayload::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(flow.name)
            writeString(title)
            writeString(orderEditId)
            writeString(productId)
            writeString(article)
            writeString(rawBarcode)
            writeString(recommendationBlockId)
            writeParcelable(previousLocation, flags)
            writeParcelable(previousPage, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductPayload> = object : Parcelable.Creator<ProductPayload> {
            override fun createFromParcel(parcel: Parcel) = ProductPayload(parcel)

            override fun newArray(size: Int): Array<ProductPayload?> = arrayOfNulls(size)
        }
    }
}
