/*
 * Builds a BannersUiModel by routing each banner group into a slot chosen by the group's code
 * string. Regular groups have partner-linked banners filtered out and are sorted by sort before
 * BannerListMapper converts them. The features group takes the same filtering and sorting but goes
 * to FeaturesUiMapper together with the unread counts. Popup and deeplink groups convert every
 * banner through BannerUiModelMapper with no filtering or sorting. Groups with unknown codes are
 * ignored, a later group with the same code replaces an earlier one, and a slot with no matching
 * group stays null or empty.
 */
package app.banner5

import app.banner.BannerGroupUiModel
import app.banner.BannersUiModel
import app.banner.FeatureUiModel
import app.banner6.Banner
import app.banner6.BannerGroup
import app.banner6.NavigationTarget
import app.order.ui.PopupUiModel
import data.banner.FeaturesUiMapper
import fe.BannersMapper

class BannersUiMapper(
    private val bannerListToUiModelList: BannerListMapper,
    private val popupUiModelMapper: BannerUiModelMapper,
    private val featuresUiMapper: FeaturesUiMapper,
) : BannersMapper {

    /**
     * The restaurants flag does two jobs: it decides whether a "partners" group fills the
     * restaurants slot, and it controls partner filtering in the other groups. "discounts" always
     * passes false, so its partner-linked banners are dropped even when restaurants are enabled.
     * With restaurants disabled, a "partners" group is skipped and restaurants stays null.
     */
    override suspend operator fun invoke(
        isRestaurantsEnabled: Boolean,
        unreadChatMessagesCount: Int,
        unreadDiscountsCount: Int,
        bannerGroupList: List<BannerGroup>,
    ): BannersUiModel {
        var promo: BannerGroupUiModel? = null
        var specialOffers: BannerGroupUiModel? = null
        var stories: BannerGroupUiModel? = null
        var restaurants: BannerGroupUiModel? = null
        var features: List<FeatureUiModel> = emptyList()
        var deepLinksPopup: List<PopupUiModel> = emptyList()
        var popup: List<PopupUiModel> = emptyList()
        var discount: BannerGroupUiModel? = null

        bannerGroupList.forEach { group ->
            when (group.code) {
                "promo" -> promo = group.toGroupModel(isRestaurantsEnabled)
                "partners" -> if (isRestaurantsEnabled) restaurants = group.toGroupModel(isRestaurantsEnabled)
                "special" -> specialOffers = group.toGroupModel(isRestaurantsEnabled)
                "videos" -> stories = group.toGroupModel(isRestaurantsEnabled)
                "features" -> features = group.loadFeatures(
                    isRestaurantsEnabled,
                    unreadChatMessagesCount,
                    unreadDiscountsCount,
                )

                "discounts" -> discount = group.toGroupModel(false)
                "deeplinks" -> deepLinksPopup = group.mapDeeplinks()
                "popup" -> popup = group.mapPopups()
            }
        }
        return BannersUiModel(
            promo = promo,
            restaurants = restaurants,
            specials = specialOffers,
            videos = stories,
            features = features,
            deepLinks = deepLinksPopup,
            popups = popup,
            discount = discount,
        )
    }

    /**
     * Filtering happens before sorting, so removed banners never affect the order of the rest. The
     * group's name becomes the UI title.
     */
    private fun BannerGroup.toGroupModel(isRestaurantsEnabled: Boolean): BannerGroupUiModel {
        val filteredBanners = filterPartners(banners, isRestaurantsEnabled)
        return BannerGroupUiModel(
            title = name,
            banners = bannerListToUiModelList(filteredBanners.sortBanners()),
        )
    }

    /**
     * sortedBy is stable, so banners with equal sort values keep their incoming order.
     */
    private fun List<Banner>.sortBanners(): List<Banner> = sortedBy(Banner::sort)


    /**
     * Every banner in the group becomes a popup, partner-linked ones included, in the group's
     * original order.
     */
    private fun BannerGroup.mapPopups(): List<PopupUiModel> = banners.map { banner -> popupUiModelMapper(banner) }

    private fun BannerGroup.mapDeeplinks(): List<PopupUiModel> = banners.map { banner -> popupUiModelMapper(banner) }

    private suspend fun BannerGroup.loadFeatures(
        isRestaurantsEnabled: Boolean,
        unreadChatMessagesCount: Int,
        unreadDiscountsCount: Int,
    ): List<FeatureUiModel> {
        val filteredBanners = filterPartners(banners, isRestaurantsEnabled)
        return featuresUiMapper.toFeatureUiModels(filteredBanners.sortBanners(), unreadChatMessagesCount, unreadDiscountsCount)
    }

    /**
     * Only the partner list and partner detail targets count as partner links.
     */
    private fun isNavigationLinkForPartners(banner: Banner): Boolean {
        return banner.navigationLink == NavigationTarget.PARTNERS_LIST ||
            banner.navigationLink == NavigationTarget.PARTNER_DETAIL
    }

    // Banners linking to partners are dropped while restaurants are disabled
    private fun filterPartners(
        banners: List<Banner>,
        isRestaurantsEnabled: Boolean,
    ): List<Banner> = banners.filter { isRestaurantsEnabled || !isNavigationLinkForPartners(it) }
}
