/*
 * Carries a subscription ticket's display texts, colors, dates, price, flags and nested
 * conditions, products and blocks, and lets Android pass it between components through a Parcel.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in exactly that sequence, so the two must always
 * change together. Each list goes out as an Int count followed by that many records, produced by
 * the element type's own parcel code. Booleans travel as Int 1/0, the enum as its name and the
 * dates as Serializable.
 */
package ru.caldefen.domain.model.subscription

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import subscription2.SubscriptionKind

/**
 * Билет подписки
 *
 * @property id id билета подписки
 * @property name наименование тикета подписки
 * @property title заголовок
 * @property subtitle подзаголовок
 * @property dashboardImage картинка на витрине
 * @property dashboardIcon иконка на витрине
 * @property dashboardSubtitle подзаголовок на витрине
 * @property image изображение
 * @property description описание билета
 * @property conditions условия билета подписки
 * @property products товары билета подписки
 * @property startDate дата начала действия абонемента
 * @property endDate дата окончания действия абонемента
 */
data class SubscriptionTicket(
    val id: String,
    val name: String,
    val title: String,
    val subtitle: String,
    val dashboardImage: String,
    val dashboardIcon: String,
    val dashboardSubtitle: String,
    val image: String,
    val gradientColorFirst: String,
    val gradientColorSecond: String,
    val conditions: List<SubscriptionCondition>,
    val products: List<SubscriptionProduct>,
    val description: String,
    val descriptionRemote: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val expiredDate: LocalDate,
    val expirationDays: Int,
    val isSubscribe: Boolean,
    val ticketPrice: Double,
    val ticketType: SubscriptionKind,
    val buyButtonText: String,
    val buyButtonColor: String,
    val blocks: List<SubscriptionTicketBlock>,
    val isCategoriesSelected: Boolean,
    val isCanChangeCategories: Boolean,
    val displayInSubscriptionsBlock: Boolean
) : Parcelable {

    /**
     * Reads each value in the order writeToParcel wrote it, and a mismatch shifts every later
     * read. Strings are asserted with !!, so a null read here throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<SubscriptionCondition>(count).apply {
                // The count comes from the Int just read. For example, 2 reads two
                // SubscriptionCondition records back to back, and 0 yields an empty list.
                repeat(count) {
                    add(SubscriptionCondition.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let { count ->
            ArrayList<SubscriptionProduct>(count).apply {
                // Product records start right after the last condition record, so the conditions
                // must consume exactly what they wrote.
                repeat(count) {
                    add(SubscriptionProduct.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        parcel.readSerializable() as LocalDate,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        SubscriptionKind.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<SubscriptionTicketBlock>(count).apply {
                // Block records follow buyButtonColor, which mirrors the write side.
                repeat(count) {
                    add(SubscriptionTicketBlock.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    /**
     * This sequence is the wire format that the Parcel constructor expects. Inserting a field
     * means adding the matching read at the same position there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(dashboardImage)
        parcel.writeString(dashboardIcon)
        parcel.writeString(dashboardSubtitle)
        parcel.writeString(image)
        parcel.writeString(gradientColorFirst)
        parcel.writeString(gradientColorSecond)
        // The size goes before the items so the reader knows how many records to consume. For
        // example, 3 conditions write the value 3 and then three condition records.
        parcel.writeInt(conditions.size)
        conditions.forEach { condition -> condition.writeToParcel(parcel, flags) }
        parcel.writeInt(products.size)
        products.forEach { product -> product.writeToParcel(parcel, flags) }
        parcel.writeString(description)
        parcel.writeString(descriptionRemote)
        // Dates go through Java serialization, and the reader casts each one back to LocalDate in
        // the same order: start, end, then expired.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        parcel.writeSerializable(expiredDate)
        parcel.writeInt(expirationDays)
        // The reader turns any non-zero Int back into true, so 1 restores true and 0 restores
        // false.
        parcel.writeInt(if (isSubscribe) 1 else 0)
        parcel.writeDouble(ticketPrice)
        // The enum is stored by name. On reading, valueOf throws IllegalArgumentException if that
        // name is not a SubscriptionKind constant.
        parcel.writeString(ticketType.name)
        parcel.writeString(buyButtonText)
        parcel.writeString(buyButtonColor)
        parcel.writeInt(blocks.size)
        blocks.forEach { product -> product.writeToParcel(parcel, flags) }
        parcel.writeInt(if (isCategoriesSelected) 1 else 0)
        parcel.writeInt(if (isCanChangeCategories) 1 else 0)
        parcel.writeInt(if (displayInSubscriptionsBlock) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<SubscriptionTicket> {
        override fun createFromParcel(parcel: Parcel): SubscriptionTicket {
            return SubscriptionTicket(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SubscriptionTicket?> {
            return arrayOfNulls(size)
        }
    }
}
