/*
 * Private suspend helpers that each turn one section of the banner UI models into a home block,
 * some using view model state. The nullable ones return null when their data is absent or not
 * wanted.
 */
package app.caldefen.viewmodel

import app.banner.BannersUiModel
import app.home.blocks.BannersSparUiModel
import app.home.blocks.HomeBlock

/**
 * Stories are mapped only while the view model's isRefreshing flag is true; at any other time this
 * returns null.
 */
private suspend fun loadStoriesSection(
    viewModel: CaldeFenViewModel,
    uiModel: BannersSparUiModel,
): HomeBlock? =
    if (viewModel.isRefreshing.value) mapStories(viewModel, uiModel.stories) else null

/**
 * An empty features list gives null rather than an empty FeaturesBlock.
 */
private suspend fun loadFeaturesSection(
    bannersUiModel: BannersUiModel,
): HomeBlock.FeaturesBlock? =
    bannersUiModel.features.takeIf { it.isNotEmpty() }
        ?.let { HomeBlock.FeaturesBlock(it) }

private suspend fun loadBrandsSection(
    viewModel: CaldeFenViewModel,
    uiModel: BannersSparUiModel,
): HomeBlock.BrandsFilled =
    toProductsState(viewModel, uiModel.brands)

private suspend fun loadBlock08(
    viewModel: CaldeFenViewModel,
    uiModel: BannersSparUiModel,
): HomeBlock.DalriTraFilled =
    buildRecommendationsSection(viewModel, uiModel.block08)

/**
 * A null videos value gives null; otherwise mapBannerItem gets a factory that builds the block
 * with the "video_banner" tag.
 */
private suspend fun loadVideoBannersSection(
    bannersUiModel: BannersUiModel,
    viewModel: CaldeFenViewModel,
): HomeBlock? =
    bannersUiModel.videos?.let { item ->
        mapBannerItem(viewModel, item) { HomeBlock.VideoBannersFilled("video_banner", it) }
    }

private suspend fun loadDiscountSection(
    bannersUiModel: BannersUiModel,
): HomeBlock.DiscountFilled? =
    bannersUiModel.discount?.banners?.firstOrNull()?.let {
        // Only the first discount banner is used, and a missing image URL becomes an empty string.
        HomeBlock.DiscountFilled(it.id, it.imageUrl ?: "", it.navigationLink)
    }

private suspend fun loadBlock09(
    viewModel: CaldeFenViewModel,
    uiModel: BannersSparUiModel,
): HomeBlock.DalriTraFilled =
    promoSectionOf(viewModel, uiModel.block09)
