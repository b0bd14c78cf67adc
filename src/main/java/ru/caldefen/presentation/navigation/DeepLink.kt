/*
 * Models the app's navigation targets as a sealed hierarchy of Parcelable deep links. Each target
 * can rebuild its link URL through toUrl and can be written to and read back from an Android
 * Parcel. Targets that carry no data are singleton objects that write one marker int. Data-class
 * targets write their fields in a fixed order, and their Creator reads them back in that same
 * order. The companion holds the type-name strings that subclasses pass to the base constructor,
 * where they become linkType.
 */
package ru.caldefen.presentation.navigation

import android.os.Parcel
import android.os.Parcelable
import subscription2.SubscriptionKind

/**
 * Обертка для обработки диплинков.
 * [linkTypes] -- список типов диплинков
 */
sealed class DeepLink(typeName: String): Parcelable {

    companion object {

        /**
         * The constants below are compile-time consts inlined at each use, so listing them before
         * their declarations still yields their string values rather than nulls.
         */
        val linkTypes = listOf(
            PRODUCT_OF_DAY,
            CATALOG,
            PARTNER,
            PRODUCT,
            SUBSCRIPTION,
            BLOCKBANNERS,
            PURCHASES,
            SUCCESS_PAYMENT,
            LIST
        )

        const val PRODUCT_OF_DAY = "product_of_day"
        const val CATALOG = "catalog"
        const val PARTNER = "partner"
        const val PRODUCT = "product"
        const val SUBSCRIPTION = "subscription"
        const val BLOCKBANNERS = "blockbanners"
        const val PURCHASES = "purchases"
        const val SUCCESS_PAYMENT = "successPayment"
        const val LIST = "lists"

    }

    /**
     * Taken from the constructor argument. None and RedirectPayment both pass an empty string, so
     * linkType alone cannot tell those two apart.
     */
    val linkType: String = typeName
    abstract fun toUrl(): String

    object None: DeepLink("") {
        override fun describeContents(): Int = 0
        /**
         * Writes one placeholder int. NoneCreator reads and discards it before returning the
         * singleton, so the write and the read must stay paired.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toUrl() = ""
        @JvmField
        val CREATOR: Parcelable.Creator<None?> = NoneCreator()
        class NoneCreator : Parcelable.Creator<None?> {
            override fun createFromParcel(parcel: Parcel): None? {
                parcel.readInt()
                return None
            }

            // Parcel calls this when reading typed arrays. Every slot starts as null and is later
            // filled by createFromParcel.
            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ProductOfDay: DeepLink(PRODUCT_OF_DAY) {
        override fun describeContents(): Int = 0
        /**
         * Same marker-int scheme as None: ProductOfDayCreator reads the int back and always
         * returns the same singleton.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toUrl() = "https://app.example/product_of_day"
        @JvmField
        val CREATOR: Parcelable.Creator<ProductOfDay?> = ProductOfDayCreator()
        class ProductOfDayCreator : Parcelable.Creator<ProductOfDay?> {
            override fun createFromParcel(parcel: Parcel): ProductOfDay? {
                parcel.readInt()
                return ProductOfDay
            }

            override fun newArray(size: Int): Array<ProductOfDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    object Purchases: DeepLink(PURCHASES) {
        override fun describeContents(): Int = 0
        /**
         * Same marker-int scheme; PurchasesCreator consumes the int and returns the Purchases
         * singleton.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun toUrl() = "https://app.example/purchases"
        @JvmField
        val CREATOR: Parcelable.Creator<Purchases?> = PurchasesCreator()
        class PurchasesCreator : Parcelable.Creator<Purchases?> {
            override fun createFromParcel(parcel: Parcel): Purchases? {
                parcel.readInt()
                return Purchases
            }

            override fun newArray(size: Int): Array<Purchases?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [type] -- тип партнера
     * [code] -- код партнера
     */
    data class Partner(val type: String? = null, val code: String? = null) : DeepLink(PARTNER) {
        override fun describeContents(): Int = 0
        /**
         * Writes type, then code. PartnerCreator reads them back positionally in this order, so
         * changing either side alone swaps the two values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type)
            out.writeString(code)
        }
        /**
         * type wins over code. Partner("a", "b") gives ".../partner?type=a", Partner(null, "b")
         * gives ".../partner?code=b", and with both null the result is an empty string.
         */
        override fun toUrl() = if (type != null) "https://app.example/$PARTNER?type=$type" else if (code != null) "https://app.example/$PARTNER?code=$code" else ""
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Partner?> = PartnerCreator()
        }

        class PartnerCreator : Parcelable.Creator<Partner?> {
            override fun createFromParcel(parcel: Parcel): Partner? {
                // Null fields round-trip, because writeString accepts null and readString returns
                // it at the same position.
                return Partner(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Partner?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [sectionId] -- id раздела
     * [parentId] -- id родительского раздела
     */
    data class Catalog(val sectionId: String? = null, val parentId: String? = null) : DeepLink(CATALOG) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(sectionId)
            out.writeString(parentId)
        }
        /**
         * Catalog("3", "1") gives a query form with section=3&parent=1, and Catalog("3") gives the
         * path form ".../catalog/3". Catalog(null, "1") ignores parentId and falls through to the
         * bare catalog URL.
         */
        override fun toUrl() = when {
            sectionId != null && parentId != null -> "https://app.example/$CATALOG?section=$sectionId&parent=$parentId"
            sectionId != null -> "https://app.example/$CATALOG/$sectionId"
            else -> "https://app.example/"+ CATALOG
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Catalog?> = CatalogCreator()
        }

        class CatalogCreator : Parcelable.Creator<Catalog?> {
            override fun createFromParcel(parcel: Parcel): Catalog? {
                return Catalog(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Catalog?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [id] -- ID продукта
     */
    data class Product(val id: String) : DeepLink(PRODUCT) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }
        override fun toUrl() = "https://app.example/$PRODUCT?id=$id"
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Product?> = ProductCreator()
        }

        class ProductCreator : Parcelable.Creator<Product?> {
            override fun createFromParcel(parcel: Parcel): Product? {
                // The !! throws if the parcel holds null at this position. Because id is non-null,
                // data written by writeToParcel never does.
                return Product(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [subscriptionTicketType] -- тип подписки
     */
    data class Subscription(val subscriptionTicketType: SubscriptionKind) : DeepLink(SUBSCRIPTION) {
        override fun describeContents(): Int = 0
        /**
         * Stores the enum constant's name, so renaming a SubscriptionKind constant makes
         * previously written parcels unreadable by SubscriptionCreator.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(subscriptionTicketType.name) }
        /**
         * This when is used as an expression with no else branch, so it must cover every
         * SubscriptionKind. Adding a constant fails compilation until a URL is mapped here.
         */
        override fun toUrl() = when(subscriptionTicketType) {
            SubscriptionKind.COFFEE -> "https://app.example/$SUBSCRIPTION/simple"
            SubscriptionKind.SPAR_PRIME -> "https://app.example/$SUBSCRIPTION/prime"
        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Subscription?> = SubscriptionCreator()
        }

        class SubscriptionCreator : Parcelable.Creator<Subscription?> {
            override fun createFromParcel(parcel: Parcel): Subscription? {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // !! throws if the string is null.
                return Subscription(SubscriptionKind.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [id] -- ID блока банеров
     */
    data class BlockBanners(val id: String) : DeepLink(BLOCKBANNERS) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }
        /**
         * BlockBanners("7") yields ".../blockbanners?id=7", with the id inserted unencoded,
         * exactly as for Product.
         */
        override fun toUrl() = "https://app.example/$BLOCKBANNERS?id=$id"
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlockBanners?> = BlockBannersCreator()
        }

        class BlockBannersCreator : Parcelable.Creator<BlockBanners?> {
            override fun createFromParcel(parcel: Parcel): BlockBanners? {
                return BlockBanners(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BlockBanners?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [orderId] -- ID заказа
     * [type] -- тип заказа
     */
    data class RedirectPayment(
        val orderId: String,
        val type: String
    ): DeepLink("") {
        /**
         * RedirectPayment carries an order id and type but passes an empty linkType and has no URL
         * form, so it can travel inside the app only as a parcel.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orderId)
            // The field order must match RedirectPaymentCreator, which reads orderId first and
            // then type.
            out.writeString(type)
        }
        override fun toUrl() = ""
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectPayment?> = RedirectPaymentCreator()
        }

        class RedirectPaymentCreator : Parcelable.Creator<RedirectPayment?> {
            override fun createFromParcel(parcel: Parcel): RedirectPayment? {
                // Both reads use !!, so a null in either position throws instead of producing a
                // partially filled link.
                return RedirectPayment(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RedirectPayment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * [purchaseListId] -- ID списка покупок
     */
    data class PurchaseList(val purchaseListId: String) : DeepLink(LIST) {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(purchaseListId) }
        /**
         * PurchaseList("42") yields ".../lists/42/". The path uses the LIST constant, whose value
         * is "lists" with an s, and ends with a trailing slash.
         */
        override fun toUrl() = "https://app.example/$LIST/$purchaseListId/"
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PurchaseList?> = PurchaseListCreator()
        }

        class PurchaseListCreator : Parcelable.Creator<PurchaseList?> {
            override fun createFromParcel(parcel: Parcel): PurchaseList? {
                // A single string is read back as purchaseListId, mirroring the single writeString
                // in writeToParcel.
                return PurchaseList(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PurchaseList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
