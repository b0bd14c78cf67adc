/*
 * Builds the cart screen's UI model by passing each part of the cart-dependent data to its own
 * mapper and collecting the results. Ten product blocks go through DalriTraMapper, each with its
 * SectionType and the current cart products. Order status banners, brands and two recommendation
 * blocks use their own mappers. No state is kept besides the injected mappers, so each call
 * depends only on its arguments.
 */
package app.cart.mapping

import app.mapper3.ItemListMapper
import app.galberen.mapping.GalbeRenMapper
import app.home.blocks.CartDependentDataUiModel
import app.mapper2.StatusColorMapper
import app.dalritra.DalriTraUiModel
import banners.BannersSparData as CartDependentData
import ru.caldefen.domain.model.cartproduct.CartProduct

/**
 * Implements Function2, so an instance is called directly with the data and a nullable cart
 * product list.
 */
class CartScreenMapper(
    brandUiMapper: ItemListMapper,
    dalriTraMapper: DalriTraMapper,
    recommendationToUiModelMapper: RecommendationUiMapper,
    galbeRenUiMapper: GalbeRenMapper,
    orderStatusBannerUiMapper: StatusColorMapper
) : Function2<CartDependentData, List<CartProduct>?, CartDependentDataUiModel> {
    private val orderStatusBannerMapper: StatusColorMapper = orderStatusBannerUiMapper
    private val recommendationMapper: RecommendationUiMapper = recommendationToUiModelMapper
    private val dalriTraMapper: DalriTraMapper = dalriTraMapper
    private val brandMapper: ItemListMapper = brandUiMapper
    private val galbeRenMapper: GalbeRenMapper = galbeRenUiMapper

    /**
     * The cartProducts argument may be null and goes unchanged to every product section.
     */
    override fun invoke(cartDependentData: CartDependentData, cartProducts: List<CartProduct>?): CartDependentDataUiModel {
        // Each section is tagged with the SectionType of the block it is read from.
        val dalriTraUiModel = dalriTraMapper.invoke(cartDependentData.popularProducts, DalriTraUiModel.SectionType.POPULAR, cartProducts)
        val dalriTraUiModel2 = dalriTraMapper.invoke(cartDependentData.newProducts, DalriTraUiModel.SectionType.NEW, cartProducts)
        val dalriTraUiModel3 = dalriTraMapper.invoke(cartDependentData.seasonalProducts, DalriTraUiModel.SectionType.SEASONAL, cartProducts)
        val dalriTraUiModel4 = dalriTraMapper.invoke(cartDependentData.forHomeProducts, DalriTraUiModel.SectionType.FOR_HOME, cartProducts)
        val dalriTraUiModel5 = dalriTraMapper.invoke(cartDependentData.weekProducts, DalriTraUiModel.SectionType.WEEK, cartProducts)
        val dalriTraUiModel6 = dalriTraMapper.invoke(cartDependentData.block07, DalriTraUiModel.SectionType.BLOCK_07, cartProducts)
        val dalriTraUiModel7 = dalriTraMapper.invoke(cartDependentData.block08, DalriTraUiModel.SectionType.BLOCK_08, cartProducts)
        val dalriTraUiModel8 = dalriTraMapper.invoke(cartDependentData.block09, DalriTraUiModel.SectionType.BLOCK_09, cartProducts)
        val dalriTraUiModel9 = dalriTraMapper.invoke(cartDependentData.block10, DalriTraUiModel.SectionType.BLOCK_10, cartProducts)
        val dalriTraUiModel10 = dalriTraMapper.invoke(cartDependentData.block11, DalriTraUiModel.SectionType.BLOCK_11, cartProducts)
        // The galbeRen block is always mapped with the flag fixed to false.
        val listMapComboSets = galbeRenMapper.invoke(cartDependentData.galbeRen, false)
        // Banners are mapped one by one, so an empty banner list gives an empty list.
        val orderStatusBanners = cartDependentData.orderStatusBanners.map { orderStatusBannerMapper.invoke(it) }
        val listInvoke = brandMapper.invoke(cartDependentData.brands)
        // A recommendation block with no products maps to an empty model, and the wrapped mapper
        // is not called for it.
        val recommendationsUiModelInvoke = recommendationMapper.invoke(cartDependentData.recommendations)
        val recommendationsUiModelInvoke2 = recommendationMapper.invoke(cartDependentData.popularRecommendations)
        // Arguments are positional. The two recommendation models sit between the WEEK section and
        // BLOCK_07, so swapping locals here would put sections in the wrong slots.
        return CartDependentDataUiModel(orderStatusBanners, listInvoke, dalriTraUiModel, dalriTraUiModel2, dalriTraUiModel3, dalriTraUiModel4, dalriTraUiModel5, recommendationsUiModelInvoke, recommendationsUiModelInvoke2, dalriTraUiModel6, dalriTraUiModel7, dalriTraUiModel8, dalriTraUiModel9, dalriTraUiModel10, listMapComboSets)
    }
}
