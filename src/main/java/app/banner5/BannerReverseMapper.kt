package app.banner5

import app.banner6.Banner
import app.banner6.BannerType
import app.banner.BannerUiModel

class BannerReverseMapper : (BannerUiModel) -> Banner {

    /**
     * A null imageUrl becomes empty and a null bannerType falls back to SIMPLE. Subtitle, promocode
     * and hidePromocode are not passed back, so a round trip does not carry them.
     */
    override fun invoke(bannerModel: BannerUiModel) = Banner(
        id = bannerModel.id,
        image = bannerModel.imageUrl.orEmpty(),
        sort = bannerModel.sort,
        bannerType = bannerModel.bannerType ?: BannerType.SIMPLE,
        groupCode = bannerModel.groupCode,
        video = bannerModel.videoUrl,
        gradientFirstColor = bannerModel.gradientFirstColor,
        gradientSecondColor = bannerModel.gradientSecondColor,
        title = bannerModel.title,
        buttonText = bannerModel.buttonText,
        navigationLink = bannerModel.navigationLink,
        reference = bannerModel.reference,
        isAdult = bannerModel.isAdult,
        subtitles = bannerModel.subtitles
    )

}
