/*
 * Holds everything needed to show one banner: an image or video source, two gradient colors,
 * texts, a promo code and where tapping the banner leads.
 */
package app.banner

import app.banner6.BannerType
import app.banner6.NavigationTarget
import app.banner6.Subtitle
import app.list.diff.Identifiable

/**
 * itemId defaults to id, so list diffing keys banners by id unless a caller passes another key;
 * hidePromocode starts true.
 */
data class BannerUiModel(
    val id: String,
    val imageUrl: String?,
    val sort: Int,
    val bannerType: BannerType?,
    val groupCode: String,
    val videoUrl: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val title: String?,
    val subtitle: String?,
    val promocode: String?,
    val hidePromocode: Boolean = true,
    val buttonText: String?,
    val subtitles: List<Subtitle>?,
    val navigationLink: NavigationTarget = NavigationTarget.UNKNOWN,
    val reference: String = "",
    val isAdult: Boolean = false,
    override val itemId: String = id,
) : Identifiable
