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

import app.mappers.HintMapper
import app.mapper3.StickerMapper

import app.order.ui.ProductUiModel
import app.order.ui.VideoUiModel

import app.product.state.MeasureType

import app.shop.utils.MeasureFormatter

import app.voiceassistant8.VoiceAssistantCommand
import app.voiceassistant8.VoiceAssistantState

import assistant.ControlBarModel

import mapping.Mapper

import numbers.PercentRounding

import ru.caldefen.domain.exception.NoConnectivityException
import ru.caldefen.domain.exception.voiceassistant.VoiceAssistantException
import ru.caldefen.domain.feature.voiceassistant.store.VoiceAssistantStore
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.voiceassistant.common.reply.SearchReply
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
import voicechat.ControlBarMode
import voiceassistant3.VoiceAssistantBasketOrderUiModel
import voiceassistant3.VoiceAssistantButtonUiModel
import voiceassistant3.VoiceAssistantCartItem
import voiceassistant3.VoiceAssistantCartMessage
import voiceassistant3.VoiceAssistantProductUiModel
import voiceassistant3.VoiceAssistantReceiverMessageUiModel
import voiceassistant3.VoiceAssistantSenderMessageUiModel
import voiceassistant3.VoiceAssistantVariantsProduct
import voiceassistant3.VoiceAssistantVariantsUiModel

import ui.voiceassistant.VoiceAssistantReplyVariantUiModel

class VoiceAssistantStateMapper(
    private val measureTypeUtils: MeasureFormatter,
    private val stickerUiMapper: StickerMapper,
    private val stringHelper: PriceTextFormatter,
    private val hintUiMapper: HintMapper,
    private val context: Context,
    private val priceUtils: PriceCalculator,
) : Mapper<VoiceAssistantStore.State, ControlBarModel> {

    private fun mapMessage(message: VoiceAssistantInputMessage): Identifiable? {
        return when (message) {
            is AssistantInputMessage -> VoiceAssistantReceiverMessageUiModel(
                id = message.id,
                text = message.message,
            )

            is UserInputMessage -> VoiceAssistantSenderMessageUiModel(
                id = message.id,
                text = message.message,
            )

            is AssistantChooseVariant -> VoiceAssistantVariantsUiModel(
                id = message.id,
                variants = message.variants.map { variant ->
                    VoiceAssistantReplyVariantUiModel(
                        name = variant.text ?: stringHelper.formatVariant(variant.type),
                        variantType = variant.type,
                        position = message.position,
                        withScroll = true,
                        id = variant.text ?: variant.type.toString(),
                    )
                },
            )

            is AssistantSearchResultMessage -> VoiceAssistantVariantsProduct(
                id = message.id,
                products = message.items.map { mapSearchItem(it) },
            )

            is AssistantCartResultMessage -> {
                // Dismiss is the action behind the "open cart products" label. It reuses the same
                // command as the show-basket message.
                val buttonAction = VoiceAssistantCommand.Dismiss
                VoiceAssistantCartMessage(
                    id = message.id,
                    items = message.cart.products?.sortedWith(
                        compareBy { it.isAvailable }
                    )?.mapIndexed { index, product ->
                        mapCartProduct(product, index + 1)
                    }.orEmpty(),
                    priceTotal = stringHelper.formatPriceWithOptions(
                        message.cart.sum?.total ?: 0.0,
                    ),
                    button = VoiceAssistantButtonUiModel(
                        id = message.id,
                        buttonAction = buttonAction,
                        actionText = getOpenActionText(buttonAction),
                    ),
                )
            }

            is AssistantProductResultMessage -> {
                val buttonAction = VoiceAssistantCommand.OpenProductWidget(message.product)
                VoiceAssistantButtonUiModel(
                    id = message.id,
                    buttonAction = buttonAction,
                    actionText = getOpenActionText(buttonAction),
                )
            }

            is AssistantOrderResultMessage -> mapOrderResult(message)

            is AssistantPaymentWidgetResultMessage -> {
                val buttonAction = VoiceAssistantCommand.OpenPaymentWidget(message.orderId)
                VoiceAssistantButtonUiModel(
                    id = message.id,
                    buttonAction = buttonAction,
                    actionText = getOpenActionText(buttonAction),
                )
            }

            is AssistantShowBasketMessage -> {
                val buttonAction = VoiceAssistantCommand.Dismiss
                VoiceAssistantButtonUiModel(
                    id = message.id,
                    buttonAction = buttonAction,
                    actionText = getOpenActionText(buttonAction),
                )
            }

            else -> null
        }
    }

    private fun mapSearchItem(item: SearchReply.SearchItem): VoiceAssistantProductUiModel {
        val measureType = measureTypeUtils.measureTypeFromUnits(item.units)
        val stickers = item.refs.stickers.map(stickerUiMapper::invoke)
        // The hint comes from the item's own refs, matching by code. It is null when no ref
        // matches or when the list is empty.
        val hint = item.refs.hints.firstOrNull { it.code == item.hint }?.let(hintUiMapper::invoke)
        // A price of exactly 0.0 is treated as reserved. The per-measure price text is then left
        // empty and isPriceReserved is set.
        val isZero = item.price == 0.0
        val priceForIndication: Spannable = if (isZero) {
            SpannableString("")
        } else {
            stringHelper.formatMeasurePrice(
                priceAmount = item.priceAmount,
                priceWeight = item.priceWeight,
                measureBase = measureType,
                isPer100 = item.isDispPer100,
            )
        }

        // An old price of 0.0 means there is no previous price, so the crossed-out price string
        // stays empty.
        val oldPrice = if (item.oldPriceAmount == 0.0) {
            ""
        } else {
            stringHelper.formatPriceWithOptions(
                item.oldPriceAmount,
            )
        }

        val product = ProductUiModel(
            id = item.id.toString(),
            name = item.name,
            desc = "",
            priceAmount = item.priceAmount,
            priceWeight = item.priceWeight,
            oldPriceAmount = item.oldPriceAmount,
            oldPriceWeight = item.oldPriceWeight,
            price = priceForIndication.toString(),
            isPriceReserved = isZero,
            oldPrice = oldPrice,
            discount = item.discount,
            hasDiscount = item.hasDiscount,
            isPer100 = item.isDispPer100,
            dailyLimit = item.dailyLimit,
            units = item.units.mapValues { (_, units) -> mapMeasureParams(units) },
            measureType = measureType,
            avgWeight = item.avgWeight,
            isFavorite = item.isFavorite,
            isHidden = false,
            isInBasket = item.isProductExists,
            isDemoMode = !item.isProductExists,
            picture = item.picture ?: "",
            pictures = listOf(item.picture ?: ""),
            isAdultContent = false,
            temporary = null,
            addedById = null,
            ageRestrictions = null,
            stockQty = null,
            drugParams = emptyMap(),
            warning = null,
            roots = null,
            loadingState = LoadingState.READY,
            hint = hint,
            stickers = stickers,
            isHidePrice = item.isHidePrice,
            ratingAvg = item.rating,
            reviewsCount = item.reviewCount,
            isAddedToBasket = item.isProductExists,
            order = app.product.state.MeasureType.UNDEFINED,
            warningType = null,
            isActionProduct = false,
            video = VideoUiModel(),
            edv = false,
        )

        return VoiceAssistantProductUiModel(
            id = item.id.toString(),
            position = item.position,
            searchListNumber = item.searchListNumber,
            product = product,
        )
    }

    private fun mapCartProduct(product: CartProduct, index: Int): VoiceAssistantCartItem {
        val productMeasureType = measureTypeUtils.measureTypeFromUnits(product.units)
        val measureType = measureTypeUtils.parseMeasureType(product.measure)
        val priceTotal = product.price * product.quantity

        // Only a BOTH-capable product bought by the piece gets its price scaled by avgWeight. The
        // price is per weight unit and the quantity counts pieces. For example, 3 pieces at 200
        // per unit with avgWeight 0.5 gives 600 * 0.5 = 300. All other combinations take price *
        // quantity as the total.
        val amount = if (productMeasureType == MeasureType.BOTH && measureType == MeasureType.AMOUNT) {
            priceTotal * product.avgWeight
        } else {
            priceTotal
        }

        return VoiceAssistantCartItem(
            id = product.id,
            name = product.name,
            itemInfo = formatItemInfo(
                quantity = product.quantity,
                pricePerAmount = computeItemPrice(
                    measure = product.measure,
                    price = product.price,
                    avgWeight = product.avgWeight,
                ),
                totalPrice = amount,
                measureType = measureType,
            ),
            index = "$index.",
            itemAlpha = if (product.isAvailable) 1f else 0.45f,
        )
    }

    private fun getDimension(dimensionRes: Int): Float {
        return context.resources.getDimension(dimensionRes)
    }

    private fun computeItemPrice(measure: String, price: Double, avgWeight: Double): Double {
        return priceUtils.calcTotal(
            price = price,
            measureType = measureTypeUtils.parseMeasureType(measure),
            weight = avgWeight.takeIf { it != 0.0 },
        )
    }

    private fun getButtonIconRes(buttonType: InputMode): Int {
        return when (buttonType) {
            InputMode.MESSAGE -> TutorialIconRes.ic_send_message
            InputMode.VOICE -> TutorialIconRes.ic_sound_message
        }
    }

    private fun mapOrderResult(message: AssistantOrderResultMessage): VoiceAssistantBasketOrderUiModel {
        return VoiceAssistantBasketOrderUiModel(
            id = message.id,
            type = message.type,
            delivery = message.delivery,
            basket = stringHelper.formatString(
                ResourceIds.price_with_currency_format,
                stringHelper.priceFormatter.format(message.basket),
            ),
            payment = stringHelper.formatDeliveryPrice(message.payment),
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
                stringHelper.weightFormatter.format(message.weight),
            ),
            hasOverweight = message.overweight > 0,
            hasDiscount = message.discount > 0,
        )
    }

    private fun mapMeasureParams(measureParams: MeasureParams): MeasureParamsUiModel {
        return MeasureParamsUiModel(
            basketDefault = measureParams.basketDefault,
            minAvailable = measureParams.minAvailable,
            ratio = measureParams.ratio,
        )
    }

    private fun getOpenActionText(type: VoiceAssistantCommand): String {
        return stringHelper.getResourceString(
            resId = when (type) {
                VoiceAssistantCommand.Dismiss -> ResourceIds.open_cart_products
                is VoiceAssistantCommand.OpenPaymentWidget -> ResourceIds.open_payment_widget
                is VoiceAssistantCommand.OpenProductWidget -> ResourceIds.open_product_widget
            },
        )
    }

    private fun mapVoiceState(state: VoiceAssistantState): AssistantButtonState {
        return when (state) {
            // Every assistant state maps to exactly one button state. A new VoiceAssistantState
            // value will fail to compile here until it is mapped.
            VoiceAssistantState.STANDBY -> AssistantButtonState.PAUSE
            VoiceAssistantState.LISTENING -> AssistantButtonState.RECORD
            VoiceAssistantState.PROCESSING -> AssistantButtonState.PROGRESS
            VoiceAssistantState.SPEAKING -> AssistantButtonState.SPEAK
        }
    }

    private fun mapState(state: VoiceAssistantStore.State): ControlBarModel {
        val messages = state.messages.asSequence()
            .filter { it !is AssistantInputMessage || it.message.isNotEmpty() }
            .mapNotNull(::mapMessage)
            .toList()

        val errorType = when {
            // An error becomes a full-screen error type only while there are no messages yet. Once
            // any message exists, the error is ignored here and ErrorType.NOPE is reported.
            state.error != null && state.messages.isEmpty() -> {
                val ex = state.error
                // Only a dialog API failure caused by lost connectivity counts as a connection
                // error. Every other error, including other causes of DialogApiException, maps to
                // SOMETHING_WRONG.
                if (ex is VoiceAssistantException.DialogApiException && ex.cause is NoConnectivityException) {
                    ErrorType.CONNECTION_ERROR
                } else {
                    ErrorType.SOMETHING_WRONG
                }
            }

            else -> ErrorType.NOPE
        }

        val title: String = when (errorType) {
            ErrorType.CONNECTION_ERROR -> stringHelper.getResourceString(ResourceIds.voice_assistant_check_connection)
            else -> stringHelper.getResourceString(ResourceIds.voice_assistant_on_start)
        }

        val description: String = when (errorType) {
            ErrorType.NOPE -> stringHelper.getResourceString(ResourceIds.action_bar_voice_assistant_title_description)
            else -> stringHelper.getResourceString(ResourceIds.action_bar_voice_assistant_title_connection)
        }

        return ControlBarModel(
            buttonType = state.buttonType,
            inputMode = state.controlBarMode,
            voiceState = mapVoiceState(state.voiceState),
            volumeLevel = state.soundLevel,
            lastMessage = state.message,
            messages = messages,
            errorType = errorType,
            iconRes = getButtonIconRes(state.buttonType),
            padding = getButtonPadding(state.controlBarMode),
            isVisible = state.isLoading,
            isProcessing = state.voiceState == VoiceAssistantState.PROCESSING,
            errorTitle = title,
            errorDescription = description,
            position = state.position,
        )
    }

    private fun getButtonPadding(buttonType: ControlBarMode): Int {
        return when (buttonType) {
            // Dimension resources resolve to pixel floats, so they are rounded to whole pixels for
            // the padding field.
            ControlBarMode.ASSISTANT -> PercentRounding.roundToInt(getDimension(Dimen.padding_assistant_full))
            ControlBarMode.TEXT_INPUT -> PercentRounding.roundToInt(getDimension(Dimen.padding_assistant))
        }
    }

    private fun formatItemInfo(
        quantity: Double,
        pricePerAmount: Double,
        totalPrice: Double,
        measureType: MeasureType,
    ): String {
        return stringHelper.formatWithArgs(
            resId = ResourceIds.cart_item_info,
            quantity.formatQuantity(measureType), // кол-во
            stringHelper.getResourceString(measureType.valueRes), // единицы измерения
            stringHelper.formatPriceWithOptions(pricePerAmount), // цена за единицу
            stringHelper.formatPriceWithOptions(totalPrice), // цена total
        )
    }

    private fun Double.formatQuantity(measureType: MeasureType): String {
        return when (measureType) {
            MeasureType.BOTH -> toString()
            // Only piece counts are rounded. Weight and mixed quantities keep the raw Double text,
            // for example "1.5".
            MeasureType.AMOUNT -> PercentRounding.roundQuantity(this).toString()
            MeasureType.WEIGHT -> toString()
            MeasureType.UNDEFINED -> toString()
        }
    }

    /**
     * This is the Mapper entry point. It is a pure transform of store state into the control bar
     * model, and it reads resources through the injected context and formatter.
     */
    override fun invoke(state: VoiceAssistantStore.State): ControlBarModel {
        return mapState(state)
    }

    companion object
}
