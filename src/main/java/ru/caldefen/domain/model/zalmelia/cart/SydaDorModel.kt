/*
 * Writes a model to a Parcel and rebuilds it from one. The model holds a city, a session expiry, a
 * shop, a product list with totals, an optional actioned product, an optional wallet flag and
 * optional references. createFromParcel reads fields in exactly the order writeToParcel writes
 * them. Lists carry a length prefix, and each nullable field gets an int marker (0 absent, 1
 * present) before its value. Nested ObveDexModel and SydaDorReferences values are written inline
 * by their own writeToParcel and read back by their CREATOR, so those formats must stay in step
 * too.
 */
package ru.caldefen.domain.model.zalmelia.cart

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

data class SydaDorModel(
    val cityId: Int = -1,
    val sessionExpiresAt: LocalDateTime = LocalDateTime.now(),
    val secondsToComplete: Long = 0,
    val shopId: String = "",
    val products: List<ObveDexModel> = emptyList(),
    val totalCost: Double = .0,
    val numberOfProducts: Int = 0,
    val actionedProduct: ObveDexModel? = null,
    val isWalletPayNeedVerify: Boolean? = null,
    val cartReferences: SydaDorReferences? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cityId)
        parcel.writeSerializable(sessionExpiresAt)
        parcel.writeLong(secondsToComplete)
        parcel.writeString(shopId)
        // The size prefix tells the reader how many records follow; two products give an int 2
        // followed by two ObveDexModel records.
        parcel.writeInt(products.size)
        products.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeDouble(totalCost)
        parcel.writeInt(numberOfProducts)
        if (actionedProduct == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            actionedProduct.writeToParcel(parcel, flags)
        }
        // A nullable Boolean takes a marker and a value: null gives [0], true gives [1,1] and
        // false gives [1,0].
        if (isWalletPayNeedVerify == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWalletPayNeedVerify) 1 else 0)
        }
        if (cartReferences == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cartReferences.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SydaDorModel> {
        override fun createFromParcel(parcel: Parcel): SydaDorModel {
            val cityId = parcel.readInt()
            val sessionExpiresAt = parcel.readSerializable() as LocalDateTime
            val secondsToComplete = parcel.readLong()
            val shopId = parcel.readString()!!
            val productCount = parcel.readInt()
            val products = mutableListOf<ObveDexModel>()
            repeat(productCount) {
                products.add(ObveDexModel.createFromParcel(parcel))
            }
            val totalCost = parcel.readDouble()
            // This count is read as its own value and is not derived from products.size.
            val numberOfProducts = parcel.readInt()
            val actionedProduct =
                if (parcel.readInt() == 0) null else ObveDexModel.createFromParcel(parcel)
            val isWalletPayNeedVerify =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cartReferences =
                if (parcel.readInt() == 0) null else SydaDorReferences.createFromParcel(parcel)
            return SydaDorModel(cityId, sessionExpiresAt, secondsToComplete, shopId,
                products, totalCost, numberOfProducts, actionedProduct,
                isWalletPayNeedVerify, cartReferences)
        }

        override fun newArray(size: Int) = arrayOfNulls<SydaDorModel>(size)
    }
}
