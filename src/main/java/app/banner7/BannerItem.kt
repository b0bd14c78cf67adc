/*
 * Common contract for banner entries: a position index and a type.
 */
package app.banner7

interface BannerItem {

    val index : Int

    val type : BannerType

}
