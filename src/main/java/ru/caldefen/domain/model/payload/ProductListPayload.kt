/*
 * Holds the arguments for opening a product list: the list type and five optional identifiers or
 * titles. writeToParcel writes six strings in order, the list type by enum name, and the creator
 * reads them back the same way. Only the type is required when reading. The other five may be null
 * both in the object and in the parcel. equals and hashCode compare all six fields.
 */
package ru.caldefen.domain.model.payload

import android.os.Parcel
import android.os.Parcelable
import productlist.ui.ProductListType

class ProductListPayload(
    val flow: ProductListType = ProductListType.DEFAULT,
    val orderEditId: String? = null,
    val sectionId: String? = null,
    val telteRenSectionId: String? = null,
    val brandId: String? = null,
    val productsTitle: String? = null
) : Parcelable {

    /**
     * Order matters: flow, orderEditId, sectionId, telteRenSectionId, brandId, productsTitle. The
     * four optional ids are all plain strings, so swapping two of them here or in the creator
     * would not cause an error and would silently mix up the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(flow.name)
            writeString(orderEditId)
            writeString(sectionId)
            writeString(telteRenSectionId)
            writeString(brandId)
            writeString(productsTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductListPayload) return false

        if (flow != other.flow) return false
        if (orderEditId != other.orderEditId) return false
        if (sectionId != other.sectionId) return false
        if (telteRenSectionId != other.telteRenSectionId) return false
        if (brandId != other.brandId) return false
        if (productsTitle != other.productsTitle) return false

        return true
    }

    /**
     * Each null optional field adds 0 before the next multiply-by-31, so with every optional field
     * null the hash is flow.hashCode() multiplied by 31 five times.
     */
    override fun hashCode(): Int {
        var result = flow.hashCode()
        result = 31 * result + (orderEditId?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        result = 31 * result + (telteRenSectionId?.hashCode() ?: 0)
        result = 31 * result + (brandId?.hashCode() ?: 0)
        result = 31 * result + (productsTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductListPayload(flow=$flow, orderEditId=$orderEditId, sectionId=$sectionId, telteRenSectionId=$telteRenSectionId, brandId=$brandId, productsTitle=$productsTitle)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListPayload> = ProductListPayloadCreator()
    }

    class ProductListPayloadCreator : Parcelable.Creator<ProductListPayload> {
        override fun createFromParcel(parcel: Parcel): ProductListPayload {
            return ProductListPayload(
                ProductListType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Android uses this to size typed arrays when unparcelling collections of payloads. Every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<ProductListPayload?> {
            return arrayOfNulls(size)
        }
    }
}
