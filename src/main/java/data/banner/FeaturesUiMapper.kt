package data.banner

import app.banner.FeatureUiModel
import app.banner6.Banner
import app.banner6.NavigationTarget

/**
 * Maps feature banners to feature tiles; the chat tile carries the unread chat count and the
 * coupons tile the unread discounts count as its badge.
 */
class FeaturesUiMapper {

    fun toFeatureUiModels(
        banners: List<Banner>,
        unreadChatMessagesCount: Int,
        unreadDiscountsCount: Int,
    ): List<FeatureUiModel> = banners.map { banner ->
        FeatureUiModel(
            id = banner.id,
            imageUrl = banner.image,
            sort = banner.sort,
            title = banner.title,
            navigationLink = banner.navigationLink,
            reference = banner.reference.orEmpty(),
            badge = when (banner.navigationLink) {
                NavigationTarget.CHAT -> badgeOf(unreadChatMessagesCount)
                NavigationTarget.MY_COUPONS -> badgeOf(unreadDiscountsCount)
                else -> FeatureUiModel.Badge.Empty
            },
        )
    }

    private fun badgeOf(count: Int): FeatureUiModel.Badge =
        if (count > 0) FeatureUiModel.Badge.WithCount(count) else FeatureUiModel.Badge.Empty
}
