/*
 * Top-level banner container whose group list is empty when built without arguments.
 */
package app.banner6

public data class Banners(
    val bannerGroups: List<BannerGroup> = emptyList(),
)
