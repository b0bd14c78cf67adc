/*
 * Builds the finished promo screen model from the promotion store state. invoke passes the
 * promotion, the login flag, the selected item id and the loading flag to buildState. buildState
 * first works out the screen-wide flags and texts. It then maps each item through toItemUi, which
 * asks the small predicates and the label and color pickers for every per-item value, and it maps
 * sponsors through toSponsorUi. All text comes from Android resources through the Context or from
 * StringFormatter, so the output depends on the device's locale and resources.
 */
package app.promo.mapper

import android.content.Context
import app.deeplink.StringFormatter
import app.di2.ColorIds
import app.di2.PluralResources
import app.di2.ResourceIds
import app.promo.ui.PromoScreenModel
import app.promotion.PromotionsUiModel
import app.promotion.PromotionUiModel
import app.promotion.SponsorUiModel
import app.promotions.hasApplicableItem
import fe.Mapper
import java.time.format.DateTimeFormatter
import ru.caldefen.domain.feature.promotion.store.PromotionStore
import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.promo.Promotion.PromotionItem
import ru.caldefen.domain.model.promo.Promotion.PromotionType

/**
 * Преобразует сырое state бизнес логики в полностью готовое state для View
 * */
class PromotionStateMapper(
    private val context: Context,
    private val stringHelper: StringFormatter
) : Mapper<PromotionStore.State, PromoScreenModel> {

    /**
     * Gives a two-digit day, the full month name and a four-digit year. No locale is passed, so
     * month names follow the JVM default locale.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")

    private companion object

    /**
     * This when covers both promotion types, so a new PromotionType will not compile until it gets
     * a branch here and in the other when blocks below.
     */
    private fun titleRes(kind: PromotionType): Int = when (kind) {
        PromotionType.CARD_OPENING -> ResourceIds.title_collection
        PromotionType.DEFAULT -> ResourceIds.title_promos
    }

    private fun pluralStickers(n: Int): String = context.resources.getQuantityString(PluralResources.plural_stickers, n)
    /**
     * The balance is passed as the count argument and also picks the plural word, and a null
     * balance is shown as 0 by the caller.
     */
    private fun stickersBalanceText(balance: Int): String = context.getString(ResourceIds.format_stickers_balance, balance, pluralStickers(balance))

    private fun isDefaultKind(kind: PromotionType): Boolean = kind == PromotionType.DEFAULT
    private fun isDefaultType(type: PromotionType): Boolean = type == PromotionType.DEFAULT
    /**
     * True only for DEFAULT promotions whose item has reward text, and it controls
     * rewardTextIsVisibile.
     */
    private fun isDefaultAcquisitionReward(kind: PromotionType, rewardText: String): Boolean {
        return kind == PromotionType.DEFAULT && rewardText.isNotEmpty()
    }

    /**
     * Free items (needs 0) pass whenever the screen button is enabled. Otherwise a null balance
     * counts as 0 and never covers a positive need. For example, balance 5 with needs 3 is
     * available, and balance 2 with needs 3 is not.
     */
    private fun isItemAvailable(isButtonEnabled: Boolean, promoModel: Promotion, promoItem: PromotionItem): Boolean {
        return isButtonEnabled && (
                promoItem.needs == 0 // бесплатная акция проверка не нужна
                        || (promoModel.balance != 0 && (promoModel.balance ?: 0) >= promoItem.needs))
    }

    /**
     * A CARD_OPENING item is also disabled once it is opened, even if the balance covers it. A
     * DEFAULT item depends only on availability.
     */
    private fun isButtonEnabledFor(isButtonEnabled: Boolean, promoModel: Promotion, promoItem: PromotionItem): Boolean {
        val isAvailable = isItemAvailable(isButtonEnabled, promoModel, promoItem)
        return when (promoModel.type) {
            PromotionType.DEFAULT -> isAvailable
            PromotionType.CARD_OPENING -> isAvailable && !promoItem.isOpen
        }
    }


    /**
     * DEFAULT shows the sticker price built by rewardLabel, and CARD_OPENING uses the promotion's
     * shared buttonText for every item.
     */
    private fun actionLabel(promoModel: Promotion, promoItem: PromotionItem): String {
        return when (promoModel.type) {
            PromotionType.DEFAULT -> rewardLabel(promoItem)
            PromotionType.CARD_OPENING -> promoModel.buttonText
        }
    }

    /**
     * Returns the item's button color. It uses the active color when the balance (null counted as
     * 0) covers the need and the item is not opened. Otherwise it uses colorNotActive, or the
     * disable color from resources when that is empty. The screen-level isButtonEnabled flag is
     * not consulted.
     */
    private fun descriptionFor(promoModel: Promotion, promoItem: PromotionItem): String {
        return if ((promoModel.balance
                ?: 0) >= promoItem.needs && !promoItem.isOpen
        ) promoModel.color
        else promoModel.colorNotActive.ifEmpty { disabledButtonColor() }
    }

    /**
     * The format arguments are the need count and its plural word from StringFormatter, so needs 3
     * supplies 3 and the matching form.
     */
    private fun rewardLabel(item: PromotionItem): String = context.getString(
        ResourceIds.promo_action_reward_label,
        item.needs,
        stringHelper.formatStickersCount(item.needs)
    )

    /**
     * Used only when the promotion's colorNotActive is empty.
     */
    private fun disabledButtonColor(): String {
        return context.getString(ColorIds.spar_color_surface_button_disable)
    }

    /**
     * The sponsor code fills both itemId and code. SponsorItemMapper reads back code and ignores
     * itemId.
     */
    private fun toSponsorUi(sponsorItem: Promotion.SponsorItem): SponsorUiModel {
        return SponsorUiModel(
            itemId = sponsorItem.code,
            code = sponsorItem.code,
            name = sponsorItem.name,
            pic = sponsorItem.pic
        )
    }

    /**
     * isButtonEnabled is the screen-wide flag from buildState, and every per-item decision also
     * reads the parent promotion's type, balance and colors.
     */
    private fun toItemUi(
        item: PromotionItem,
        isButtonEnabled: Boolean,
        promoModel: Promotion,
    ): PromotionUiModel {

        // An old price of exactly 0.0 becomes an empty string so the view can hide it, while
        // oldPriceDouble keeps the raw number for PromotionItemMapper.
        return PromotionUiModel(
            id = item.id,
            image = item.image,
            name = item.name,
            oldPrice = if (item.oldPrice == 0.0) "" else stringHelper.formatPriceWithOptions(
                price = item.oldPrice,
            ),
            oldPriceDouble = item.oldPrice,
            priceString = stringHelper.formatPriceSpannable(
                price = item.price,
                currencyLowerProportion = 1f,
                measure = context.getString(ResourceIds.format_forward_slash, item.unit)
            ),
            price = item.price,
            unit = item.unit,
            needs = item.needs,
            stickersPlural = stringHelper.formatStickersCount(item.needs),
            color = promoModel.color,
            qrCode = item.qrCode,
            description = item.description,
            rewardText = item.rewardText,
            isOpen = item.isOpen,
            priceIsVisible = isDefaultPromo(promoModel.type),
            buttonColor = descriptionFor(promoModel, item),
            buttonText = actionLabel(promoModel, item),
            buttonIsEnabled = isButtonEnabledFor(isButtonEnabled, promoModel, item),
            rewardTextIsVisibile = isDefaultAcquisitionReward(promoModel.type, item.rewardText),
        )
    }

    /**
     * Controls priceIsVisible, so prices appear only for DEFAULT promotions.
     */
    private fun isDefaultPromo(type: PromotionType): Boolean {
        return type == PromotionType.DEFAULT
    }

    /**
     * selectedItemId affects only scrollToPosition, and isLoading is passed through unchanged.
     */
    private fun buildState(
        promoModel: Promotion,
        isLoggedIn: Boolean,
        selectedItemId: String?,
        isLoading: Boolean,
    ): PromoScreenModel {
        // A missing start or end date still goes into the format string; hasValidDate hides the
        // dates in that case.
        val formattedStart = promoModel.expirationDate.start?.format(dateFormatter)
        val startDate = context.getString(
            ResourceIds.format_year,
            formattedStart
        )

        val formattedEnd = promoModel.expirationDate.end?.format(dateFormatter)
        val endDate = context.getString(
            ResourceIds.format_year,
            formattedEnd
        )
        // False only for a logged-in user whose balance is still null. Guests, and users with any
        // known balance including 0, keep it true. isCounterEnabled below is the same condition
        // written the other way round.
        val isButtonEnabled = !((promoModel.balance == null) && isLoggedIn)

        // Items keep the domain order, so the indexes found below match promoModel.items.
        val itemsUi: List<PromotionUiModel> = promoModel.items.map { item ->
            toItemUi(
                item = item,
                promoModel = promoModel,
                isButtonEnabled = isButtonEnabled,
            )
        }

        // позиция выбранного элемента ближе к середине длинного списка, чтобы прокрутить к нему
        val targetAbsoluteIndex = itemsUi.indexOfFirst { item ->
            item.id == selectedItemId
        }.takeIf { it != -1 }?.let { realIndex ->
            val centerIndex = Int.MAX_VALUE / 2 / itemsUi.size
            (centerIndex + realIndex) - 2
        }
        // scrollToPosition is null when no item matches selectedItemId, which also stops the
        // division from running on an empty list. For a match, it starts from Int.MAX_VALUE / 2 /
        // size and adds the real index minus 2. For example, 4 items and a match at index 1 give
        // 1073741823 / 4 = 268435455, then 268435455 + 1 - 2 = 268435454.
        val promotions = PromotionsUiModel(
            isCounterEnabled = promoModel.balance != null || !isLoggedIn,
            promotionTitle = context.getString(titleRes(promoModel.type)),
            promotionDescription = promoModel.productsText,
            promotionDescriptionIsVisible = isDefaultKind(promoModel.type),
            promotions = itemsUi,
            scrollToPosition = targetAbsoluteIndex,
        )

        // hasActivePromo needs a DEFAULT promotion with at least one of its two colors set. The QR
        // code comes from the first item and is null for an empty list. hasValidDate is false when
        // either date is missing, which hides the date strings built above.
        return PromoScreenModel(
            isLoggedIn = isLoggedIn,
            hasActivePromo = isDefaultType(promoModel.type) && (promoModel.color.isNotEmpty() || promoModel.colorNotActive.isNotEmpty()),
            isButtonEnabled = isButtonEnabled,
            balance = promoModel.balance,
            balanceStr = stickersBalanceText(promoModel.balance ?: 0),
            type = promoModel.type,
            title = promoModel.promoName,
            startDate = startDate,
            endDate = endDate,
            description = promoModel.shortDescription,
            promotionsUiModel = promotions,
            hasFullDescription = promoModel.fullDescription.isNotEmpty(),
            fullDescription = promoModel.fullDescription,
            hasRulesDescription = promoModel.commonRulesDescription.isNotEmpty(),
            rulesDescription = promoModel.commonRulesDescription,
            promoSticker = promoModel.promoSticker,
            promoImage = promoModel.imagePromo,
            color = promoModel.color,
            colorNotActive = promoModel.colorNotActive,
            qrCode = promoModel.items.firstOrNull()?.qrCode,
            isButtonVisible = promoModel.hasApplicableItem(),
            hasValidDate = !formattedStart.isNullOrEmpty() && !formattedEnd.isNullOrEmpty(),
            showSponsors = promoModel.showSponsors,
            sponsors = promoModel.sponsors.map { item -> toSponsorUi(sponsorItem = item) },
            isLoading = isLoading,
        )
    }

    /**
     * This is the only public entry point, and it just unpacks the store state. Between calls the
     * mapper holds only the date formatter and the injected helpers.
     */
    override fun invoke(state: PromotionStore.State): PromoScreenModel {
        return buildState(state.promotion, state.isLoggedIn, state.selectedItemId, state.isLoading)
    }
}
