/*
 * Builds one BannersSparUiModel for the screen's blocks from a BannersSparData snapshot. The class
 * is itself a suspend function of six arguments, and invoke hands each part of the data to its own
 * injected mapper, then gathers the results into the model's fields. All ten product sections go
 * through the same mapper, together with the current cart products and their own section type.
 * Subscription banners are filtered by their display flag and by the FentaRa flag before mapping,
 * and banners are joined with deep links before mapping. Apart from the injected mappers, the
 * class keeps no state between calls.
 */
package app.cart.mapping

import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import app.banner5.BannersUiMapper
import app.galberen.mapping.GalbeRenMapper
import app.home.blocks.BannersSparUiModel
import app.mapper2.StatusColorMapper
import app.mapper3.ItemListMapper
import app.mapper3.StoriesMapper
import app.mapper3.SubscriptionTicketMapper as SubscriptionTicketToBannerMapper
import app.dalritra.DalriTraUiModel
import app.subscription.ui.SubscriptionBannerUiModel
import banners.BannersSparData
import subscription2.SubscriptionKind

/**
 * Because the class implements the suspend function type, callers can call an instance directly
 * with the arguments in the order of the type's parameters.
 */
internal class CaldeFenUiMapper(
    private val storiesUiMapper: StoriesMapper,
    private val bannersUiMapper: BannersUiMapper,
    private val subscriptionTicketToBannerMapper: SubscriptionTicketToBannerMapper,
    private val brandUiMapper: ItemListMapper,
    private val dalriTraMapper: DalriTraMapper,
    private val recommendationUiMapper: RecommendationUiMapper,
    private val galbeRenUiMapper: GalbeRenMapper,
    private val orderStatusBannerUiMapper: StatusColorMapper,
) : suspend (BannersSparData, Boolean, Boolean, Int, Int, List<CartProduct>) -> BannersSparUiModel {

    private fun mapSubscriptionBanners(
        subscriptionTickets: List<SubscriptionTicket>,
        isEnabledFentaRa: Boolean,
    ): List<SubscriptionBannerUiModel> {

        // A ticket is kept only when displayInSubscriptionsBlock is true and isVisibleToFentaRa
        // allows it. Kept tickets are mapped in their input order, and an empty or fully filtered
        // list gives an empty result.
        val subscriptions = subscriptionTickets
            .filter { it.displayInSubscriptionsBlock && isVisibleToFentaRa(it, isEnabledFentaRa) }
            .map(subscriptionTicketToBannerMapper::invoke)

        return subscriptions
    }

    /**
     * When the flag is true every ticket passes; when it is false only SPAR_PRIME tickets are
     * rejected. For example, with the flag false, a SPAR_PRIME ticket shown in the subscriptions
     * block is dropped, while a ticket of any other kind stays.
     */
    private fun isVisibleToFentaRa(
        subscriptionTicket: SubscriptionTicket,
        isEnabledFentaRa: Boolean,
    ) = isEnabledFentaRa || subscriptionTicket.ticketType != SubscriptionKind.SPAR_PRIME

    @Suppress("LongParameterList")
    override suspend operator fun invoke(
        bannersSparData: BannersSparData,
        isRestaurantsEnabled: Boolean,
        isFentaRaEnabled: Boolean,
        unreadChatMessagesCount: Int,
        unreadDiscountsCount: Int,
        cartProducts: List<CartProduct>,
    ): BannersSparUiModel {
        // Each section is mapped with the same cartProducts, so every section sees the same cart
        // contents; the calls run one after another, each awaited before the next starts.
        val popularProducts = dalriTraMapper(
            bannersSparData.popularProducts,
            DalriTraUiModel.SectionType.POPULAR,
            cartProducts
        )
        val newProducts = dalriTraMapper(
            bannersSparData.newProducts,
            DalriTraUiModel.SectionType.NEW,
            cartProducts
        )
        val seasonalProducts = dalriTraMapper(
            bannersSparData.seasonalProducts,
            DalriTraUiModel.SectionType.SEASONAL,
            cartProducts
        )
        val forHomeProducts = dalriTraMapper(
            bannersSparData.forHomeProducts,
            DalriTraUiModel.SectionType.FOR_HOME,
            cartProducts
        )
        val weekProducts = dalriTraMapper(
            bannersSparData.weekProducts,
            DalriTraUiModel.SectionType.WEEK,
            cartProducts
        )
        val blockProducts07 = dalriTraMapper(
            bannersSparData.block07,
            DalriTraUiModel.SectionType.BLOCK_07,
            cartProducts
        )
        val blockProducts08 = dalriTraMapper(
            bannersSparData.block08,
            DalriTraUiModel.SectionType.BLOCK_08,
            cartProducts
        )
        val blockProducts09 = dalriTraMapper(
            bannersSparData.block09,
            DalriTraUiModel.SectionType.BLOCK_09,
            cartProducts
        )
        val blockProducts10 = dalriTraMapper(
            bannersSparData.block10,
            DalriTraUiModel.SectionType.BLOCK_10,
            cartProducts
        )
        val blockProducts11 = dalriTraMapper(
            bannersSparData.block11,
            DalriTraUiModel.SectionType.BLOCK_11,
            cartProducts
        )

        // The second argument is a fixed false, so this section does not depend on any flag passed
        // to invoke.
        val comboSetsData = galbeRenUiMapper(bannersSparData.galbeRen, false)

        // Only the FentaRa flag reaches the subscription filter; the restaurants flag plays no
        // part here.
        val subscriptionBannerUiModels = mapSubscriptionBanners(
            bannersSparData.subscriptionBanners,
            isFentaRaEnabled
        )

        // Each order status banner is mapped on its own, so the result keeps the input's order and
        // count.
        val orderStatusBanners = bannersSparData.orderStatusBanners.map { orderStatusBannerUiMapper(it) }
        val storiesUiModel = bannersSparData.stories.let {
            storiesUiMapper(it)
        }
        // The collection plus operator puts deep links after the banners in one list before the
        // whole list goes to the banner mapper.
        val banners = bannersSparData.run {
            banners + deepLinks
        }.let {
            // The restaurants flag is passed on as isRestaurantsEnabled, and the unread counts are
            // handed over unchanged, so zero is passed through as zero.
            bannersUiMapper(
                isRestaurantsEnabled = isRestaurantsEnabled,
                unreadChatMessagesCount = unreadChatMessagesCount,
                unreadDiscountsCount = unreadDiscountsCount,
                bannerGroupList = it
            )
        }
        val brandItems = brandUiMapper(bannersSparData.brands)
        // Both recommendation fields are mapped here by the same mapper, only at the point the
        // model is built; comboSetsData fills the galbeRen field.
        return BannersSparUiModel(
            orderStatusBanners = orderStatusBanners,
            stories = storiesUiModel,
            banners = banners,
            brands = brandItems,
            popularProducts = popularProducts,
            subscriptionBanners = subscriptionBannerUiModels,
            newProducts = newProducts,
            recommendations = recommendationUiMapper(bannersSparData.recommendations),
            popularRecommendations = recommendationUiMapper(bannersSparData.popularRecommendations),
            seasonalProducts = seasonalProducts,
            forHomeProducts = forHomeProducts,
            weekProducts = weekProducts,
            block07 = blockProducts07,
            block08 = blockProducts08,
            block09 = blockProducts09,
            block10 = blockProducts10,
            block11 = blockProducts11,
            galbeRen = comboSetsData,
        )
    }
}
