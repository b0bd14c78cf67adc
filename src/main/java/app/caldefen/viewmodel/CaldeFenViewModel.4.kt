package app.caldefen.viewmodel

import app.banner.BannersUiModel
import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock
import app.order.ui.ItemType

/**
 * CaldeFenViewModel: сборка секций экрана из данных блоков.
 */
class CaldeFenViewModel {

    // Оставляет только баннеры с известным типом и передаёт их дальше
    private suspend fun processSectionsFilter(blocks: BannersSparUiModel) {
        // Only banners whose popupType is not ItemType.UNDEFINED reach applyItems, so banners of
        // an unknown type never show. An empty list is still passed on.
        blocks.banners.banners
            .filter { it.popupType != ItemType.UNDEFINED }
            .also { applyItems(it) }
    }

    // Спец-баннеры; null, если группы нет
    private suspend fun specialBannersLoader(banners: BannersUiModel): HomeBlock? {
        // When specials is null, mapBannerItem is not called and the result is null. Otherwise the
        // group becomes a SpecialBannersFilled block keyed "special_banner".
        return banners.specials?.let { group -> mapBannerItem(group){ banners  ->
                HomeBlock.SpecialBannersFilled("special_banner",banners)} }
    }

    // Сезонные товары
    private suspend fun seasonalProductsLoader(blocks: BannersSparUiModel) = loadSeasonalProducts(blocks.seasonalProducts)

    // Рекомендации
    private suspend fun recommendationsLoader(blocks: BannersSparUiModel) = mapToLocationState(blocks.recommendations)

    // Товары недели
    private suspend fun weekProductsLoader(blocks: BannersSparUiModel) = mapToSearchState(blocks.weekProducts)

    // Блоки 10 и 11
    private suspend fun block10Loader(blocks: BannersSparUiModel) = seasonalSectionOf(blocks.block10)
    /**
     * Each loader reads one field of the same blocks model.
     */
    private suspend fun block11Loader(blocks: BannersSparUiModel) = recommendationSectionOf(blocks.block11)
}
