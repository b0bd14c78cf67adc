/*
 * Holds one cart as an immutable value and lets it travel between Android components as a
 * Parcelable. writeToParcel writes every field in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so the two methods must always change together. Nullable
 * numbers, booleans, nested objects and the basket are each preceded by an int flag, where 0 means
 * null and 1 means present. Strings and the string list rely on Parcel's own null handling. The
 * warning goes last, written as a whole Parcelable.
 */
package ru.caldefen.domain.model.cart

import android.os.Parcel
import android.os.Parcelable
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Warning

data class Cart(
    val id: Long = 0L,
    val fields: List<String>? = null,
    val cityId: String? = null,
    val shopId: String? = null,
    val partnerCode: String? = null,
    val zalmeliaEnd: String? = null,
    val addressId: Int? = null,
    val deliveryArea: String? = null,
    val payment: String? = null,
    val properties: CartProperties? = null,
    val sum: CartSum? = null,
    val delivery: String? = null,
    val promocode: Promocode? = null,
    val orderProperties: OrderProperties? = null,
    val cartReferences: CartReferences? = null,
    val isOrderNeeded: Boolean? = null,
    val basket: List<CartProduct>? = null,
    val isWalletPayNeedVerify: Boolean? = null,
    val isMappedValid: Boolean = true,
    val warning: Warning = Warning.Empty.EMPTY
) : Parcelable {

    /**
     * True only when partnerCode is non-null and non-empty and basket is non-null with at least
     * one item. For example, a partnerCode of "" with a full basket gives false.
     */
    fun hasPartnerAndBasket() : Boolean = !partnerCode.isNullOrEmpty() && !basket.isNullOrEmpty()

    companion object CREATOR : Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            // Constructor arguments are positional, and each read consumes the next bytes that
            // writeToParcel produced. Swapping two reads, or skipping one, shifts every later
            // field onto the wrong data.
            return Cart(
                parcel.readLong(),
                parcel.createStringArrayList() as List<String>?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    CartProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    CartSum.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    Promocode.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    OrderProperties.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    CartReferences.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                if (parcel.readInt() == 0)
                    null
                else {
                    // The item count was written right after the presence flag. Each of the size
                    // slots then reads one CartProduct, which consumes its own bytes in turn.
                    val size = parcel.readInt()
                    MutableList(size) { CartProduct.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readParcelable(Cart::class.java.classLoader)!!
            )
        }

        // Returns an array of nulls that the caller fills when unparcelling an array of carts.
        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeStringList(fields)
        parcel.writeString(cityId)
        parcel.writeString(shopId)
        parcel.writeString(partnerCode)
        parcel.writeString(zalmeliaEnd)
        // The presence flag lets the reader tell null apart from a real 0. For example, addressId
        // 7 writes 1 then 7, while null writes only 0.
        if (addressId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(addressId)
        }
        parcel.writeString(deliveryArea)
        parcel.writeString(payment)
        if (properties == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            properties.writeToParcel(parcel, flags)
        }
        if (sum == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            sum.writeToParcel(parcel, flags)
        }
        parcel.writeString(delivery)
        if (promocode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            promocode.writeToParcel(parcel, flags)
        }
        if (orderProperties == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            orderProperties.writeToParcel(parcel, flags)
        }
        if (cartReferences == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cartReferences.writeToParcel(parcel, flags)
        }
        if (isOrderNeeded == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0 after the flag. So null, false and true are written
            // as [0], [1,0] and [1,1].
            parcel.writeInt(if (isOrderNeeded) 1 else 0)
        }
        if (basket == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size is written before the items so the reader knows how many to read. An empty
            // basket writes 1 then 0 and comes back as an empty list, not as null.
            parcel.writeInt(basket.size)
            basket.forEach { it.writeToParcel(parcel, flags) }
        }
        if (isWalletPayNeedVerify == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (isWalletPayNeedVerify) 1 else 0)
        }
        // isMappedValid is non-null, so it gets no presence flag, only 1 or 0.
        parcel.writeInt(if (isMappedValid) 1 else 0)
        // The reader loads this with Cart's class loader and asserts the result is non-null with
        // !!, so this call must stay the last write.
        parcel.writeParcelable(warning, flags)
    }
}
