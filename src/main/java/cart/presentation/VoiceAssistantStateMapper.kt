/*
 * Turns the voice assistant store's state into the ControlBarModel that drives the assistant
 * control bar. invoke hands the state to mapState. mapState filters the dialog messages, turns
 * each one into a list-item UI model through mapMessage, and works out an error type that only
 * counts while the dialog is empty. It then picks the title and subtitle strings from that error
 * type and maps the assistant phase, input-mode icon and bar padding. mapMessage hands search
 * results to mapSearchItem, cart lines to mapCartProduct (with computeItemPrice and
 * formatItemInfo) and order summaries to mapOrderResult. All visible text comes from the injected
 * formatter or from Context resources, and the mapper keeps no mutable state between calls.
 */
package cart.presentation

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import app.deeplink.PriceUtils as PriceCalculator
import app.deeplink.StringFormatter as PriceTextFormatter

import app.di2.Dimen
import app.di2.ResourceIds
import app.di2.TutorialIconRes

import app.list.diff.Identifiable

import app.mapper3.HintMapper
import app.mapper3.StickerMapper

import app.order.ui.ProductUiModel
import app.order.ui.VideoUiModel

import app.product.state.MeasureType

import app.shop.utils.MeasureFormatter

import app.voiceassistant8.VoiceAssistantCommand
import app.voiceassistant8.VoiceAssistantState

import assistant.ControlBarModel

import app.functions.Mapper

import kotlin.math.roundToInt

import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
import app.reply2.SearchReply
import ru.caldefen.domain.model.voiceassistant.message.AssistantCartResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantChooseVariant
import ru.caldefen.domain.model.voiceassistant.message.AssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantOrderResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantPaymentWidgetResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantProductResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantSearchResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantShowBasketMessage
import ru.caldefen.domain.model.voiceassistant.message.UserInputMessage
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.view.AssistantButton.AssistantButtonState
import ru.caldefen.presentation.view.LoadingState

import voiceassistant3.ErrorType
import voiceassistant3.InputMode
import voiceassistant3.ControlBarMode
import voiceassistant3.VoiceAssistantBasketOrderUiModel
import voiceassistant3.VoiceAssistantButtonUiModel
import voiceassistant3.VoiceAssistantCartItemUiModel
import voiceassistant3.VoiceAssistantCartMessageUiModel
import voiceassistant3.VoiceAssistantProductUiModel
import voiceassistant3.VoiceAssistantReceiverMessageUiModel
import voiceassistant3.VoiceAssistantSenderMessageUiModel
import voiceassistant3.VoiceAssistantVariantsProductUiModel
import voiceassistant3.VoiceAssistantVariantsUiModel

import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

/**
 * Stateless mapper whose collaborators are all passed in through the constructor. The Context is
 * used only to read dimension resources for padding.
 */
class VoiceAssistantStateMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stickerUiMapper: StickerMapper,
    private val stringHelper: PriceTextFormatter,
    private val hintUiMapper: HintMapper,
    private val context: Context,
    private val priceUtils: PriceCalculator,
) : Mapper<VoiceAssistantStore.State, ControlBarModel> {

    /**
     * Returns null for any message subtype not listed here, and mapState drops those through
     * mapNotNull. A reply variant with no text is labelled with its formatted position. Its itemId
     * is the text, or the position as a string when there is no text.
     */
    private fun mapMessage(message: VoiceAssistantInputMessage): Identifiable? {
        return when (message) {
            is AssistantInputMessage -> VoiceAssistantReceiverMessageUiModel(
                itemId = message.id,
                message = message.message,
            )

            is UserInputMessage -> VoiceAssistantSenderMessageUiModel(
                itemId = message.id,
                message = message.message,
            )

            is AssistantChooseVariant -> VoiceAssistantVariantsUiModel(
                itemId = message.id,
                variants = message.variants.map { variant ->
                    VoiceAssistantReplyVariantUiModel(
                        text = variant.text ?: stringHelper.formatVariant(variant.position),
                        position = variant.position,
                        type = message.type,
                        isEnable = true,
                        itemId = variant.text ?: variant.position.toString(),
                    )
                },
            )

            is AssistantSearchResultMessage -> VoiceAssistantVariantsProductUiModel(
                itemId = message.id,
                products = message.items.map { mapSearchItem(it) },
            )

            is AssistantCartResultMessage -> {
                // The cart button uses Dismiss, which getOpenActionText labels with the
                // open-cart-products string. Sorting by descending isAvailable puts available
                // lines first, because true compares greater than false. sortedWith is stable, so
                // each group keeps its original order. Numbering starts at 1. A null basket gives
                // an empty list, and a null sum shows a total of 0.0.
                val buttonAction = VoiceAssistantCommand.Dismiss
                VoiceAssistantCartMessageUiModel(
                    itemId = message.id,
                    items = message.cart.basket?.sortedWith(
                        compareByDescending { it.isAvailable }
                    )?.mapIndexed { index, product ->
                        mapCartProduct(product, index + 1)
                    }.orEmpty(),
                    total = stringHelper.formatPriceWithOptions(
                        message.cart.sum?.total ?: 0.0,
                    ),
                    actionModel = VoiceAssistantButtonUiModel(
                        itemId = message.id,
                        action = buttonAction,
                        title = getOpenActionText(buttonAction),
                    ),
                )
            }

            is AssistantProductResultMessage -> {
                // A product result becomes a single button that carries the whole product for the
                // product widget.
                val buttonAction = VoiceAssistantCommand.OpenProductWidget(message.product)
                VoiceAssistantButtonUiModel(
                    itemId = message.id,
                    action = buttonAction,
                    title = getOpenActionText(buttonAction),
                )
            }

            is AssistantOrderResultMessage -> mapOrderResult(message)

            is AssistantPaymentWidgetResultMessage -> {
                // The payment button carries only the order id for the payment widget.
                val buttonAction = VoiceAssistantCommand.OpenPaymentWidget(message.orderId)
                VoiceAssistantButtonUiModel(
                    itemId = message.id,
                    action = buttonAction,
                    title = getOpenActionText(buttonAction),
                )
            }

            is AssistantShowBasketMessage -> {
                // Show-basket messages reuse Dismiss, so they get the same open-cart label as the
                // cart result button.
                val buttonAction = VoiceAssistantCommand.Dismiss
                VoiceAssistantButtonUiModel(
                    itemId = message.id,
                    action = buttonAction,
                    title = getOpenActionText(buttonAction),
                )
            }

            else -> null
        }
    }

    /**
     * Builds a full ProductUiModel from a search item. Fields a search reply does not supply
     * (article, nutrition, params, description, video) get empty, null or fixed defaults, and the
     * product is always marked available and ready to buy.
     */
    private fun mapSearchItem(item: SearchReply.SearchItem): VoiceAssistantProductUiModel {
        val measureType = measureTypeUtils.measureTypeFromUnits(item.units)
        val stickers = item.refs.stickers.map(stickerUiMapper::invoke)
        // Picks the first referenced hint whose code equals the item's hint code. If none matches,
        // the product has no hint.
        val hint = item.refs.hints.firstOrNull { it.code == item.hint }?.let(hintUiMapper::invoke)
        // Only an exact 0.0 price counts as zero. That gives an empty price text and sets
        // isProductWithZeroPrice.
        val isZero = item.price == 0.0
        val priceForIndication: Spannable = if (isZero) {
            SpannableString("")
        } else {
            stringHelper.formatMeasurePrice(
                priceAmount = item.getPriceAmountValue(),
                priceWeight = item.getPriceWeightAmount(),
                measureType = measureType,
                isDispPer100 = item.dispPer100,
            )
        }

        // An old price of exactly 0.0 is shown as an empty string rather than a formatted zero.
        val oldPrice = if (item.getOldPriceAmount() == 0.0) {
            ""
        } else {
            stringHelper.formatPriceWithOptions(
                item.getOldPriceAmount(),
            )
        }

        // The formatted Spannable price is stored through toString, so only its characters are
        // kept and any spans are lost.
        val product = ProductUiModel(
            id = item.id.toString(),
            name = item.name,
            article = "",
            priceAmount = item.getPriceAmountValue(),
            priceWeight = item.getPriceWeightAmount(),
            oldPriceAmount = item.getOldPriceAmount(),
            oldPriceWeight = item.getOldPriceWeightAmount(),
            price = priceForIndication.toString(),
            isProductWithZeroPrice = isZero,
            oldPrice = oldPrice,
            discount = item.discount,
            hasDiscount = item.hasDiscount(),
            isDispPer100 = item.dispPer100,
            dailyLimit = item.dailyLimit,
            units = item.units.mapValues { (_, units) -> mapMeasureParams(units) },
            measureType = measureType,
            avgWeight = item.avgWeight,
            isFavorite = item.favorite,
            isAvailable = true,
            isBuyInShop = false,
            photoUrl = item.picture ?: "",
            photoUrls = listOf(item.picture ?: ""),
            isMultiPhotos = false,
            fats = null,
            carbs = null,
            protein = null,
            energy = null,
            params = emptyMap(),
            description = "",
            chemical = null,
            buyState = LoadingState.READY,
            hint = hint,
            stickers = stickers,
            hidePrice = item.hidePrice,
            rating = item.rating,
            reviewsCount = item.reviewCount,
            basketCurrentMeasureType = app.product.state.MeasureType.UNDEFINED,
            isPmProduct = false,
            video = VideoUiModel(),
            isBraroTixFeatureEnabled = false,
        )

        // The list item id and the product id are both the search item id as a string.
        return VoiceAssistantProductUiModel(
            itemId = item.id.toString(),
            position = item.position,
            searchListNumber = item.searchListNumber,
            product = product,
        )
    }

    /**
     * Derives the cart line total from unit price and quantity, adjusted by average weight in one
     * measure combination, and dims lines that are unavailable.
     */
    private fun mapCartProduct(product: CartProduct, index: Int): VoiceAssistantCartItemUiModel {
        val productMeasureType = measureTypeUtils.measureTypeFromUnits(product.units)
        val measureType = measureTypeUtils.parseMeasureType(product.measure)
        val priceTotal = product.price * product.quantity

        // The average-weight multiplier applies only when the product supports both measures and
        // this line is counted in pieces. Example: price 200, quantity 3 and avgWeight 0.5 give
        // 600 × 0.5 = 300. Any other combination keeps 600.
        val amount = if (productMeasureType == MeasureType.BOTH && measureType == MeasureType.AMOUNT) {
            priceTotal * product.avgWeight
        } else {
            priceTotal
        }

        // Lines are labelled "1.", "2." and so on from the index passed in. Unavailable lines are
        // drawn at 0.45 alpha.
        return VoiceAssistantCartItemUiModel(
            itemId = product.id,
            title = product.name,
            price = formatItemInfo(
                quantity = product.quantity,
                pricePerAmount = computeItemPrice(
                    measure = product.measure,
                    price = product.price,
                    avgWeight = product.avgWeight,
                ),
                totalPrice = amount,
                measureType = measureType,
            ),
            number = "$index.",
            alpha = if (product.isAvailable) 1f else 0.45f,
        )
    }

    /**
     * Resources.getDimension returns the dimension already converted to pixels, as a Float.
     */
    private fun getDimension(dimensionRes: Int): Float {
        return context.resources.getDimension(dimensionRes)
    }

    /**
     * An average weight of 0.0 is passed to calcBasePrice as null, so a zero never reaches the
     * base price calculation as a real weight.
     */
    private fun computeItemPrice(measure: String, price: Double, avgWeight: Double): Double {
        return priceUtils.calcBasePrice(
            price = price,
            measureType = measureTypeUtils.parseMeasureType(measure),
            avgWeight = avgWeight.takeIf { it != 0.0 },
        )
    }

    /**
     * Exhaustive over InputMode: message mode shows the send icon and voice mode shows the sound
     * icon.
     */
    private fun getButtonIconRes(buttonType: InputMode): Int {
        return when (buttonType) {
            InputMode.MESSAGE -> TutorialIconRes.ic_send_message
            InputMode.VOICE -> TutorialIconRes.ic_sound_message
        }
    }

    /**
     * Each money amount goes through priceFormatter and is wrapped in its format resource, while
     * weight uses quantityFormatter. The overweight and discount flags are true only for values
     * strictly above zero, so 0 or a negative amount hides them.
     */
    private fun mapOrderResult(message: AssistantOrderResultMessage): VoiceAssistantBasketOrderUiModel {
        return VoiceAssistantBasketOrderUiModel(
            itemId = message.id,
            type = message.type,
            delivery = stringHelper.formatDeliveryPrice(message.delivery),
            basket = stringHelper.formatString(
                ResourceIds.price_with_currency_format,
                stringHelper.priceFormatter.format(message.basket),
            ),
            payment = message.payment,
            discount = stringHelper.formatString(
                ResourceIds.discount_format,
                stringHelper.priceFormatter.format(message.discount),
            ),
            overweight = stringHelper.formatString(
                ResourceIds.approximate_price_format,
                stringHelper.priceFormatter.format(message.overweight),
            ),
            total = stringHelper.formatString(
                ResourceIds.price_with_currency_format,
                stringHelper.priceFormatter.format(message.total),
            ),
            weight = stringHelper.formatString(
                ResourceIds.weight_format,
                stringHelper.quantityFormatter.format(message.weight),
            ),
            isOverweight = message.overweight > 0,
            isDiscount = message.discount > 0,
        )
    }

    /**
     * Copies the three measure limits one to one into the UI model.
     */
    private fun mapMeasureParams(measureParams: MeasureParams): MeasureParamsUiModel {
        return MeasureParamsUiModel(
            basketDefault = measureParams.basketDefault,
            minAvailable = measureParams.minAvailable,
            ratio = measureParams.ratio,
        )
    }

    /**
     * Exhaustive over the command subtypes. Dismiss maps to the open-cart-products text, which
     * both the cart-result and show-basket buttons use.
     */
    private fun getOpenActionText(type: VoiceAssistantCommand): String {
        return stringHelper.getResourceString(
            stringRes = when (type) {
                VoiceAssistantCommand.Dismiss -> ResourceIds.open_cart_products
                is VoiceAssistantCommand.OpenPaymentWidget -> ResourceIds.open_payment_widget
                is VoiceAssistantCommand.OpenProductWidget -> ResourceIds.open_product_widget
            },
        )
    }

    /**
     * One-to-one mapping of assistant phase to button look: standby pauses, listening records,
     * processing shows progress and speaking shows speak.
     */
    private fun mapVoiceState(state: VoiceAssistantState): AssistantButtonState {
        return when (state) {
            VoiceAssistantState.STANDBY -> AssistantButtonState.PAUSE
            VoiceAssistantState.LISTENING -> AssistantButtonState.RECORD
            VoiceAssistantState.PROCESSING -> AssistantButtonState.PROGRESS
            VoiceAssistantState.SPEAKING -> AssistantButtonState.SPEAK
        }
    }

    /**
     * Combines the mapped messages, error texts and control settings into one ControlBarModel.
     */
    private fun mapState(state: VoiceAssistantStore.State): ControlBarModel {
        // Drops assistant messages with empty text. User messages and every other type pass
        // through whatever their content.
        val messages = state.messages.asSequence()
            .filter { it !is AssistantInputMessage || it.message.isNotEmpty() }
            .mapNotNull(::mapMessage)
            .toList()

        // The error shows only while the raw message list is empty, and once any message exists
        // the state maps to NOPE. The check uses state.messages, not the filtered list. So a
        // dialog holding only empty assistant messages still yields NOPE.
        val errorType = when {
            state.error != null && state.messages.isEmpty() -> {
                // Copied to a local val so the is-checks below can smart-cast it.
                val ex = state.error
                // The connection error applies only to a DialogApiException whose cause is
                // NoConnectivityException. Every other error, including a NoConnectivityException
                // thrown directly, becomes SOMETHING_WRONG.
                if (ex is VoiceAssistantException.DialogApiException && ex.cause is NoConnectivityException) {
                    ErrorType.CONNECTION_ERROR
                } else {
                    ErrorType.SOMETHING_WRONG
                }
            }

            else -> ErrorType.NOPE
        }

        // Only CONNECTION_ERROR gets the check-connection title. SOMETHING_WRONG and NOPE both get
        // the start text.
        val title: String = when (errorType) {
            ErrorType.CONNECTION_ERROR -> stringHelper.getResourceString(ResourceIds.voice_assistant_check_connection)
            else -> stringHelper.getResourceString(ResourceIds.voice_assistant_on_start)
        }

        // NOPE gets the normal title description, while both error types share the connection
        // subtitle.
        val description: String = when (errorType) {
            ErrorType.NOPE -> stringHelper.getResourceString(ResourceIds.action_bar_voice_assistant_title_description)
            else -> stringHelper.getResourceString(ResourceIds.action_bar_voice_assistant_title_connection)
        }

        // isProcessing is true in exactly the phase that mapVoiceState shows as PROGRESS.
        return ControlBarModel(
            buttonType = state.buttonType,
            controlBarMode = state.controlBarMode,
            assistantButtonState = mapVoiceState(state.assistantState),
            soundLevel = state.soundLevel,
            message = state.message,
            messages = messages,
            errorState = errorType,
            messageButtonIcon = getButtonIconRes(state.buttonType),
            paddingItems = getButtonPadding(state.controlBarMode),
            isLoading = state.isLoading,
            isProcessing = state.assistantState == VoiceAssistantState.PROCESSING,
            errorMessage = title,
            subTitleMessage = description,
            position = state.position,
        )
    }

    /**
     * Assistant mode uses the full padding and text input uses the regular one. The pixel Float is
     * rounded to the nearest Int with ties going up, so 15.5 becomes 16.
     */
    private fun getButtonPadding(buttonType: ControlBarMode): Int {
        return when (buttonType) {
            ControlBarMode.ASSISTANT -> getDimension(Dimen.padding_assistant_full).roundToInt()
            ControlBarMode.TEXT_INPUT -> getDimension(Dimen.padding_assistant).roundToInt()
        }
    }

    /**
     * Passes four format arguments in a fixed order: quantity, unit name, price per unit, then
     * total. The cart_item_info resource has to take them in that order.
     */
    private fun formatItemInfo(
        quantity: Double,
        pricePerAmount: Double,
        totalPrice: Double,
        measureType: MeasureType,
    ): String {
        // Example for a line counted in pieces with quantity 3.0: the first argument becomes "3"
        // and the second is the unit name from measureType.valueRes. The two prices are formatted
        // the same way as other cart prices.
        return stringHelper.formatWithArgs(
            resId = ResourceIds.cart_item_info,
            quantity.formatQuantity(measureType), // кол-во
            stringHelper.getResourceString(measureType.valueRes), // единицы измерения
            stringHelper.formatPriceWithOptions(pricePerAmount), // цена за единицу
            stringHelper.formatPriceWithOptions(totalPrice), // цена total
        )
    }

    /**
     * Piece counts are rounded to a whole number, so 2.6 shows as "3". Every other measure keeps
     * Double.toString, so 1.5 shows as "1.5" and 2.0 as "2.0".
     */
    private fun Double.formatQuantity(measureType: MeasureType): String {
        return when (measureType) {
            MeasureType.BOTH -> toString()
            MeasureType.AMOUNT -> roundToInt().toString()
            MeasureType.WEIGHT -> toString()
            MeasureType.UNDEFINED -> toString()
        }
    }

    /**
     * Mapper entry point. All the work happens in mapState, and each call maps only the state it
     * is given.
     */
    override fun invoke(state: VoiceAssistantStore.State): ControlBarModel {
        return mapState(state)
    }

    companion object
}
