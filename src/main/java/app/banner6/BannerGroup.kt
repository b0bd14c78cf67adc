/*
 * Holds a coded, named group of banners; every field has an empty default.
 */
package app.banner6

public data class BannerGroup(
    val code: String = "",
    val name: String = "",
    val banners: List<Banner> = emptyList(),
)
