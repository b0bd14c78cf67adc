/*
 * Describes the screens that analytics events are tied to, as a sealed family of page types that
 * can travel through Android Parcels. Each subclass fixes its type string through the base
 * constructor, so that string is never written to a parcel and comes back from whichever subclass
 * is rebuilt. Subclasses with data write their string fields in a fixed order, and their CREATOR
 * reads them back in that same order. Singleton pages write one int marker, and their CREATOR
 * reads and discards it before returning the same instance.
 */
package ru.caldefen.analytics

import android.os.Parcel
import android.os.Parcelable

/**
 * The type is fixed per subclass. The id and name stay null unless a subclass overrides them with
 * constructor properties.
 */
sealed class AnalyticsPage(val type: String) : Parcelable {

    open val id: String? = null
    open val name: String? = null

    /**
     * This is the only page whose single field may be null. writeString and readString carry null,
     * so Push(null) round-trips as Push(null).
     */
    data class Push(override val name: String?) : AnalyticsPage("push") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        /**
         * Because the companion is named CREATOR, Kotlin emits a static CREATOR field on Push,
         * which is the field the Parcelable mechanism expects.
         */
        companion object CREATOR : Parcelable.Creator<Push> {
            override fun createFromParcel(parcel: Parcel): Push = Push(parcel.readString())

            override fun newArray(size: Int): Array<Push?> = arrayOfNulls(size)
        }
    }

    object Search : AnalyticsPage("search") {

        override fun describeContents(): Int = 0

        /**
         * The value 1 carries no data. It only gives the singleton a payload, and createFromParcel
         * reads it back so both sides advance by the same amount.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                // The marker is read and ignored. Skipping this read would leave the cursor one
                // int behind for whatever follows in the same parcel.
                parcel.readInt()
                return Search
            }

            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }
    }

    object Basket : AnalyticsPage("basket") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Basket> {
            override fun createFromParcel(parcel: Parcel): Basket {
                parcel.readInt()
                return Basket
            }

            override fun newArray(size: Int): Array<Basket?> = arrayOfNulls(size)
        }
    }

    /**
     * The id is non-null. A parcel holding a null string at this position makes the !! below throw
     * NullPointerException.
     */
    data class Order(override val id: String) : AnalyticsPage("order") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Order> {
            override fun createFromParcel(parcel: Parcel): Order = Order(parcel.readString()!!)

            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }

    /**
     * Follows the same marker pattern as Search and Basket: one int is written, then read and
     * dropped, and the singleton is returned.
     */
    object Scan : AnalyticsPage("scan") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Scan> {
            override fun createFromParcel(parcel: Parcel): Scan {
                parcel.readInt()
                return Scan
            }

            override fun newArray(size: Int): Array<Scan?> = arrayOfNulls(size)
        }
    }

    /**
     * The id is written before the name. For example, Notifications("7", "Sale") writes "7" then
     * "Sale", and createFromParcel passes the first string read as id and the second as name.
     */
    data class Notifications(override val id: String, override val name: String) : AnalyticsPage("notification") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Notifications> {
            /**
             * Both reads use !!, so a parcel with either string null fails here instead of
             * producing a partial page.
             */
            override fun createFromParcel(parcel: Parcel): Notifications = Notifications(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size)
        }
    }
    /**
     * The type string "discounts" differs from the class name, so events are keyed by that string,
     * not the class.
     */
    data class MyCoupons(override val id: String, override val name: String) : AnalyticsPage("discounts") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<MyCoupons> {
            override fun createFromParcel(parcel: Parcel): MyCoupons = MyCoupons(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MyCoupons?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same singleton marker layout as Search. Nothing distinguishes the payloads of
     * singletons, so the CREATOR used decides which page comes back.
     */
    object MainScreen : AnalyticsPage("mainscreen") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MainScreen> {
            override fun createFromParcel(parcel: Parcel): MainScreen {
                parcel.readInt()
                return MainScreen
            }

            override fun newArray(size: Int): Array<MainScreen?> = arrayOfNulls(size)
        }
    }

    object Favorites : AnalyticsPage("favorites") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Favorites> {
            override fun createFromParcel(parcel: Parcel): Favorites {
                parcel.readInt()
                return Favorites
            }

            override fun newArray(size: Int): Array<Favorites?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike Notifications, this class writes the name first. The constructor also takes name
     * first, so the positional reads in createFromParcel line up with the writes.
     */
    data class Lists(override val name: String, override val id: String) : AnalyticsPage("lists") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Lists> {
            /**
             * Both fields are Strings, so swapping the argument order here would still compile but
             * would silently exchange id and name after a round trip.
             */
            override fun createFromParcel(parcel: Parcel): Lists = Lists(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Lists?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same name-then-id layout as Lists, with its own type string.
     */
    data class Catalog(override val name: String, override val id: String) : AnalyticsPage("catalog") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Catalog> {
            override fun createFromParcel(parcel: Parcel): Catalog = Catalog(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Catalog?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same name-then-id layout and non-null rules as Catalog.
     */
    data class ProductCard(override val name: String, override val id: String) : AnalyticsPage("product_card") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<ProductCard> {
            override fun createFromParcel(parcel: Parcel): ProductCard = ProductCard(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<ProductCard?> = arrayOfNulls(size)
        }
    }

    /**
     * Writes name then id. A null in either slot of an incoming parcel throws at the !! in
     * createFromParcel.
     */
    data class LandingPage(override val name: String, override val id: String) : AnalyticsPage("landing_page") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<LandingPage> {
            override fun createFromParcel(parcel: Parcel): LandingPage = LandingPage(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<LandingPage?> = arrayOfNulls(size)
        }
    }


    /**
     * Deeplink goes back to the id-first order used by Notifications and MyCoupons. Any change to
     * the write order must be mirrored in createFromParcel.
     */
    data class Deeplink(override val id: String, override val name: String) : AnalyticsPage("deeplinks") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Deeplink> {
            override fun createFromParcel(parcel: Parcel): Deeplink = Deeplink(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Deeplink?> = arrayOfNulls(size)
        }
    }

    /**
     * Stories uses the name-then-id order, matching its constructor, so the reads in CREATOR pass
     * the strings straight through.
     */
    data class Stories(override val name: String, override val id: String) : AnalyticsPage("stories") {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(id)
        }

        companion object CREATOR : Parcelable.Creator<Stories> {
            override fun createFromParcel(parcel: Parcel): Stories = Stories(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Stories?> = arrayOfNulls(size)
        }
    }

}
