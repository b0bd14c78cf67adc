/*
 * Holds a typed, titled group of items and parcels it as the type name, the title, an item count,
 * then the item records. SubscriptionTicket writes these records inline within its own parcel, so
 * each block must read back exactly what it wrote.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import subscription2.PrimeBannerType

data class SubscriptionTicketBlock(
    val type: PrimeBannerType,
    val title: String,
    val items: List<SubscriptionBlockItem>
) : Parcelable {
    /**
     * valueOf throws if the stored name is no PrimeBannerType constant.
     */
    constructor(parcel: Parcel) : this(
        PrimeBannerType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<SubscriptionBlockItem>(count).apply {
                repeat(count) {
                    add(SubscriptionBlockItem.createFromParcel(parcel))
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        // The count comes first so the constructor reads exactly this many SubscriptionBlockItem
        // records.
        parcel.writeInt(items.size)
        items.forEach { product -> product.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionTicketBlock> {
        override fun createFromParcel(parcel: Parcel): SubscriptionTicketBlock {
            return SubscriptionTicketBlock(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionTicketBlock?> {
            return arrayOfNulls(size)
        }
    }
}
