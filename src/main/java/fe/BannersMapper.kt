package fe

import app.banner.BannersUiModel
import app.banner6.BannerGroup

/**
 * Maps the banner groups of the home screen to their UI model.
 */
interface BannersMapper {
    suspend operator fun invoke(
        isRestaurantsEnabled: Boolean,
        unreadChatMessagesCount: Int,
        unreadDiscountsCount: Int,
        bannerGroupList: List<BannerGroup>,
    ): BannersUiModel
}
