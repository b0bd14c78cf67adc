/*
 * Holds one banner's display, media, promo-code and navigation data as an immutable value, with
 * equality and copy generated by the data class.
 */
package app.banner6

/**
 * Every property has a default, so a Banner can be built with no arguments. Here video defaults to
 * an empty string rather than null, and hidePromocode defaults to true.
 */
data class Banner(
    val id: String = "",
    val sort: Int = 0,
    val image: String = "",
    val groupCode: String = "",
    val bannerType: BannerType = BannerType.SIMPLE,
    val gradientFirstColor: String? = null,
    val gradientSecondColor: String? = null,
    val title: String? = null,
    val buttonText: String? = null,
    val video: String? = "",
    val subtitles: List<Subtitle>? = null,
    val delay: Int? = null,
    val text: String? = null,
    val promocode: String? = null,
    val hidePromocode: Boolean = true,
    val navigationLink: NavigationTarget = NavigationTarget.UNKNOWN,
    val reference: String? = null,
    val type: String = "",
    val appUpdateData: AppUpdateData? = null,
    val typeDeeplink: String? = null,
    val isAdult: Boolean = false
)
