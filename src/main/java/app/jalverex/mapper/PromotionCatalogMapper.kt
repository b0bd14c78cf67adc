/*
 * Turns a promotion catalog store state into the sticker promo screen model. invoke hands the
 * state to mapToViewState, which maps every item through mapItem, turns on the price of at most
 * one item, and builds the header, balance and plural texts. mapItem asks small helpers for the
 * button text, the button state and the colour. Each helper chooses by promotion type or by
 * comparing the sticker balance with the item's needs. A null balance counts as zero in the texts
 * and the colour, but it disables every item button.
 */
package app.jalverex.mapper

import android.content.Context
import promotion.catalog.PromotionCatalogItemUiModel
import app.deeplink.StringFormatter as PriceTextFormatter
import app.functions.Mapper
import app.di2.ColorIds
import app.di2.PluralResources
import app.di2.ResourceIds
import ru.caldefen.domain.feature.jalverex.store.PromotionCatalogStore
import ru.caldefen.domain.model.promo.Promotion
import promo.stickers.StickerPromoModel

class PromotionCatalogMapper(
    private val context: Context,
    private val stringHelper: PriceTextFormatter
) : Mapper<PromotionCatalogStore.State, StickerPromoModel> {

    override fun invoke(state: PromotionCatalogStore.State): StickerPromoModel = mapToViewState(state)

    private fun mapToViewState(state: PromotionCatalogStore.State): StickerPromoModel {
        // If the user is logged out or the balance is unknown, this is false and isItemAvailable
        // returns false for every item, even one that needs no stickers.
        val isItemEnabled = state.isLoggedIn && state.promoModel.balance != null
        val promotionsMapped = state.promoModel.items.map { mapItem(isItemEnabled, it, state.promoModel) }
            .toMutableList()
        // The first item that needs no stickers shows its price
        val indexOfNeededUnit = promotionsMapped.indexOfFirst { it.stickersCount == 0 }
        // indexOfFirst gives -1 when every item needs stickers, and then no price is turned on.
        // Otherwise only that one entry is replaced with a copy.
        if (indexOfNeededUnit != -1) {
            promotionsMapped[indexOfNeededUnit] =
                promotionsMapped[indexOfNeededUnit].copy(priceIsVisible = true)
        }
        // The plural form follows the balance, so a balance of 3 picks the form for 3 stickers and
        // a null balance picks the form for 0.
        val pluralString = context.resources
            .getQuantityString(PluralResources.plural_stickers, state.promoModel.balance ?: 0)

        return StickerPromoModel(
            promoHeaderText = state.promoModel.productsText,
            totalStickers = state.promoModel.balance ?: 0,
            stickersPlural = stringHelper.formatStickersCount(state.promoModel.balance ?: 0),
            showBalance = (state.promoModel.balance ?: 0) >= 0,
            promoStickers = state.promoModel.promoStickers,
            type = state.promoModel.type,
            products = promotionsMapped,
            isLoading = state.isLoading,
            promotionCatalogBalanceCount = stringHelper.formatWithArgs(
                ResourceIds.title_promotion_catalog,
                state.promoModel.balance ?: 0,
                pluralString
            )
        )
    }

    private fun mapItem(
        isItemEnabled: Boolean,
        promoItem: Promotion.PromotionItem,
        promoModel: Promotion
    ): PromotionCatalogItemUiModel {
        // An old price of exactly 0.0 gives an empty old price text instead of a formatted zero.
        val isPriceVisible = promoItem.oldPrice != 0.0
        return PromotionCatalogItemUiModel(
            promoItem.id,
            promoItem.name,
            if (isPriceVisible) stringHelper.formatPriceWithOptions(promoItem.oldPrice) else "",
            stringHelper.formatPriceSpannable(
                promoItem.price,
                currencyLowerProportion = 1f,
                measure = stringHelper.formatString(ResourceIds.format_forward_slash, promoItem.unit)
            ),
            isDefaultPromotionType(promoModel.type),
            promoItem.image ?: "",
            false,
            promoItem.needs,
            getDescription(promoModel, promoItem),
            getButtonText(promoModel, promoItem),
            isItemButtonEnabled(isItemEnabled, promoModel, promoItem),
            promoItem.unit,
            promoItem.qrCode,
            promoItem.description,
            promoItem.rewardText,
            promoItem.isOpen
        )
    }

    private fun isItemButtonEnabled(
        isItemEnabled: Boolean,
        promoModel: Promotion,
        promoItem: Promotion.PromotionItem
    ): Boolean {
        val isAvailable = isItemAvailable(isItemEnabled, promoModel, promoItem)
        // For CARD_OPENING the button also turns off once the item is open. For example, with a
        // balance of 5 and needs of 3, an open card gives false.
        return when (promoModel.type) {
            Promotion.PromotionType.CARD_OPENING -> {
                isAvailable && !promoItem.isOpen
            }
            Promotion.PromotionType.DEFAULT -> isAvailable
        }
    }

    /**
     * CARD_OPENING items all share the promotion's button text. DEFAULT items get a label built
     * from their own needs count.
     */
    private fun getButtonText(promoModel: Promotion, promoItem: Promotion.PromotionItem): String {
        return when (promoModel.type) {
            Promotion.PromotionType.CARD_OPENING -> {
                promoModel.buttonText
            }
            Promotion.PromotionType.DEFAULT -> getRewardLabel(promoItem)
        }
    }

    private fun getRewardLabel(item: Promotion.PromotionItem) =
        stringHelper.formatWithArgs(
            ResourceIds.promo_action_reward_label,
            item.needs,
            stringHelper.formatStickersCount(item.needs)
        )

    /**
     * The checks run in order, so an item needing 0 stickers is available even when the balance is
     * 0. With a balance of 4, needs of 4 gives true and needs of 5 gives false.
     */
    private fun isItemAvailable(
        isItemEnabled: Boolean,
        model: Promotion,
        promotionItem: Promotion.PromotionItem
    ): Boolean = when {
        !isItemEnabled -> false
        promotionItem.needs == 0 -> true
        model.balance != null && model.balance == 0 -> false
        else -> (model.balance ?: 0) >= promotionItem.needs
    }

    /**
     * This returns a colour string, not text. The active colour applies when the balance covers
     * the needs and the item is not open. Otherwise it uses colorNotActive, or the disabled colour
     * resource if that is empty. Login is not checked here.
     */
    private fun getDescription(promoModel: Promotion, promoItem: Promotion.PromotionItem): String {
        val buttonColor = if ((promoModel.balance ?: 0) >= promoItem.needs && !promoItem.isOpen) {
            promoModel.color
        } else {
            promoModel.colorNotActive.ifEmpty {
                getDisabledButtonColor()
            }
        }
        return buttonColor
    }

    private fun getDisabledButtonColor(): String =
        stringHelper.getResourceString(ColorIds.spar_color_surface_button_disable)

    /**
     * The when covers both promotion types, so adding a new type will fail to compile until it is
     * handled here and in the other helpers.
     */
    private fun isDefaultPromotionType(type: Promotion.PromotionType): Boolean = when (type) {
        Promotion.PromotionType.CARD_OPENING -> false
        Promotion.PromotionType.DEFAULT -> true
    }

    private companion object
}
