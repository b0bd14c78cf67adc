/*
 * Maps each domain Banner to a BannerUiModel, keeping list order and size; an empty list gives an
 * empty list.
 */
package app.banner5

import app.banner6.Banner
import app.banner.BannerUiModel

class BannerListMapper : (List<Banner>) -> List<BannerUiModel> {

    /**
     * Most fields copy across by name; image, text and video become imageUrl, subtitle and
     * videoUrl, and a null reference becomes an empty string.
     */
    private fun Banner.toBannerModel() = BannerUiModel(
        id = id,
        imageUrl = image,
        sort = sort,
        bannerType = bannerType,
        groupCode = groupCode,
        videoUrl = video,
        gradientFirstColor = gradientFirstColor,
        gradientSecondColor = gradientSecondColor,
        title = title,
        subtitle = text,
        promocode = promocode,
        hidePromocode = hidePromocode,
        buttonText = buttonText,
        navigationLink = navigationLink,
        reference = reference ?: "",
        isAdult = isAdult,
        subtitles = subtitles
    )

    override fun invoke(bannerList: List<Banner>) : List<BannerUiModel> = bannerList.map { it.toBannerModel() }

}
