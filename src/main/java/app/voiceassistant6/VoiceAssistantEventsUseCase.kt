/*
 * Turns the voice assistant controller's recognition events into a growing chat transcript of
 * display messages. createFlow subscribes to the events, and mapEvent keeps only request events.
 * mapUserEvent turns a sent request into one user message, or into nothing when the query starts
 * with a command prefix. It turns a received response into one message per reply through
 * toInputMessage. Each non-null batch is appended to currentMessages, and the whole transcript is
 * emitted, so every emission holds all earlier messages. Assistant message ids combine the reply
 * type with a counter shared by the instance.
 */
package app.voiceassistant6

import app.deeplink.StringFormatter as PriceTextFormatter
import app.domain.base.FlowUseCase
import app.reply2.SearchReply
import ru.caldefen.domain.model.voiceassistant.message.AssistantCartResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantChooseVariant
import ru.caldefen.domain.model.voiceassistant.message.AssistantInputMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantOrderResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantPaymentWidgetResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantProductResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantSearchResultMessage
import ru.caldefen.domain.model.voiceassistant.message.AssistantShowBasketMessage
import ru.caldefen.domain.model.voiceassistant.message.CommandMessage
import ru.caldefen.domain.model.voiceassistant.message.UserInputMessage
import ru.caldefen.domain.model.voiceassistant.message.VoiceAssistantInputMessage
import app.recognition.RecognitionEvent
import app.reply2.AddBasketReply
import app.reply2.AvailablePaymentsReply
import app.reply2.BasketOrderReply
import app.reply2.ClientAddressReply
import app.reply2.CommandReply
import app.reply2.CreateOrderReply
import app.reply2.DateChooseReply
import app.reply2.DeliveryReply
import app.reply2.PaymentsWidgetReply
import app.reply2.PickupShopReply
import app.reply2.ProductReply
import app.reply2.VoiceAssistantReply
import app.reply2.ShowBasketReply
import app.reply2.TextVoiceAssistantReply
import app.reply2.TimeReply
import app.voiceassistant.VoiceAssistantController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.atomic.AtomicInteger

/**
 * stringHelper is used only to build the confirmation text for an add-to-basket reply.
 */
class VoiceAssistantEventsUseCase(
    private val voiceAssistant: VoiceAssistantController,
    dispatcher: CoroutineDispatcher,
    private val stringHelper: PriceTextFormatter,
) : FlowUseCase<Unit, List<VoiceAssistantInputMessage>>(dispatcher) {
    /**
     * The transcript lives as long as this instance, starts empty and only grows. Each batch
     * replaces it with a new concatenated list rather than changing it in place. If createFlow is
     * collected more than once, every collector appends to this same transcript.
     */
    private var currentMessages = emptyList<VoiceAssistantInputMessage>()

    // Makes every generated message id unique
    private val requestCounter = AtomicInteger()

    /**
     * Query prefixes that mark a sent request as a command; such requests add no user message to
     * the transcript.
     */
    companion object {
        private const val START_COMMAND = "/start"
        private const val ADD_ITEM_BASKET_COMMAND = "/to_basket"
        private const val SHOW_BASKET_COMMAND = "/show_card"
    }

    /**
     * mapNotNull drops null batches, and map then appends each remaining batch. For example, a
     * user query followed by a response with two replies emits [u] and then [u, r1, r2]. A
     * response with no replies gives an empty but non-null batch, so the unchanged transcript is
     * emitted again.
     */
    override fun createFlow(params: Unit): Flow<List<VoiceAssistantInputMessage>> {
        return voiceAssistant.subscribeToEvents().mapNotNull(::mapEvent)
            .map { newList ->
                currentMessages = currentMessages + newList
                currentMessages
            }
    }

    /**
     * The id is the reply type followed directly by the counter, with no separator.
     * incrementAndGet returns the new value, so if the counter has reached 4 and the type is X,
     * the id is X5. Every call uses up a counter value, so calling this twice for one reply gives
     * two different ids.
     */
    fun VoiceAssistantReply.generateItemId(): String = buildString {
        append(this@generateItemId.type)
        append(requestCounter.incrementAndGet())
    }

    /**
     * Builds a new item for each search item, keeping the list order. A few fields are renamed on
     * the way (inCart to cart, dispPer100 to isDispPer100, reviewCount to review,
     * isProductExistsFlag to isProductExists). The amount and discount fields are filled from the
     * item's getter methods.
     */
    private fun SearchReply.toSearchResultMessage(): AssistantSearchResultMessage {
        return AssistantSearchResultMessage(
            id = this@toSearchResultMessage.generateItemId(),
            type = this@toSearchResultMessage.type,
            items = items.map { item ->
                SearchReply.SearchItem(
                    id = item.id,
                    name = item.name,
                    price = item.price,
                    oldPrice = item.oldPrice,
                    discount = item.discount,
                    ageCheckNeeded = item.ageCheckNeeded,
                    units = item.units,
                    cart = item.inCart,
                    favorite = item.favorite,
                    hidePrice = item.hidePrice,
                    isDispPer100 = item.dispPer100,
                    measure = item.measure,
                    picture = item.picture,
                    position = item.position,
                    rating = item.rating,
                    review = item.reviewCount,
                    searchListNumber = item.searchListNumber,
                    url = item.url,
                    vendor = item.vendor,
                    refs = item.refs,
                    hasDiscount = item.hasDiscount(),
                    oldPriceAmount = item.getOldPriceAmount(),
                    oldPriceWeight = item.getOldPriceWeightAmount(),
                    priceAmount = item.getPriceAmountValue(),
                    priceWeight = item.getPriceWeightAmount(),
                    avgWeight = item.avgWeight,
                    isProductExists = item.isProductExistsFlag,
                    hint = item.hint,
                    dailyLimit = item.dailyLimit
                )
            }
        )
    }

    /**
     * The product is passed through as it is; only a fresh id is added.
     */
    private fun ProductReply.toProductResultMessage(): AssistantProductResultMessage {
        return AssistantProductResultMessage(
            id = generateItemId(),
            type = type,
            product = product
        )
    }

    /**
     * Exhaustive over the reply kinds; adding a new VoiceAssistantReply subtype requires a branch here or this
     * when stops compiling if VoiceAssistantReply is sealed.
     */
    private fun VoiceAssistantReply.toInputMessage(): VoiceAssistantInputMessage = when (this) {
        is TextVoiceAssistantReply -> AssistantInputMessage(
            id = generateItemId(),
            message = text
        )

        is DeliveryReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = items.map { variant ->
                AssistantChooseVariant.Variant(
                    position = variant.position,
                    text = variant.text
                )
            }
        )

        is CreateOrderReply -> AssistantOrderResultMessage(
            id = generateItemId(),
            type = type,
            basket = createOrder.orderSum.basket,
            delivery = createOrder.orderSum.delivery,
            discount = createOrder.orderSum.discount,
            overweight = createOrder.orderSum.overweight,
            total = createOrder.orderSum.total,
            weight = createOrder.orderSum.weight,
            payment = createOrder.payment ?: ""
        )

        is AddBasketReply -> AssistantInputMessage(
            id = generateItemId(),
            message = stringHelper.formatBasketMessage(
                productName = addBasket.productName,
                quantity = addBasket.quantity,
                measure = addBasket.measure
            )
        )

        is BasketOrderReply -> AssistantCartResultMessage(
            id = generateItemId(),
            type = type,
            cart = cart.copy(
                basket = cart.basket?.map { product ->
                    // A zero average weight is shown as 1.0
                    if (product.avgWeight == 0.0) {
                        // Only an exact 0.0 matches, so a value such as 0.001 keeps its weight. A
                        // null basket skips this map and stays null, and the other cart fields are
                        // copied unchanged.
                        product.copy(
                            avgWeight = 1.0
                        )
                    } else {
                        // Entries with any other average weight, including negative ones, are kept
                        // as the same object.
                        product
                    }
                }
            )
        )

        is AvailablePaymentsReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = list.map { variant ->
                AssistantChooseVariant.Variant(
                    position = -1,
                    text = variant.name
                )
            }
        )

        is PaymentsWidgetReply -> AssistantPaymentWidgetResultMessage(
            id = generateItemId(),
            orderId = info.id,
            type = type,
            total = info.total
        )

        is ClientAddressReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = items.sortedBy { item -> item.position }.map { variant ->
                AssistantChooseVariant.Variant(
                    position = variant.position,
                    text = variant.address
                )
            }
        )

        is DateChooseReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = items.sortedBy { item -> item.position }.map { variant ->
                AssistantChooseVariant.Variant(
                    position = variant.position,
                    text = variant.day,
                )
            }
        )

        is PickupShopReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = items.sortedBy { item -> item.position }.map { variant ->
                AssistantChooseVariant.Variant(
                    position = variant.position,
                    text = variant.address
                )
            }
        )

        is ProductReply -> this.toProductResultMessage()

        is SearchReply -> this.toSearchResultMessage()

        is TimeReply -> AssistantChooseVariant(
            id = generateItemId(),
            type = type,
            variants = items.sortedBy { item -> item.position }.map { variant ->
                AssistantChooseVariant.Variant(
                    position = variant.position,
                    text = variant.time,
                )
            }
        )

        is ShowBasketReply -> AssistantShowBasketMessage(
            id = generateItemId(),
            type = type,
        )

        is CommandReply -> CommandMessage(
            id = generateItemId(),
            type = type,
            action = action
        )
    }

    /**
     * Returns null only for a command request. A response always yields a list, possibly empty.
     */
    private fun mapUserEvent(event: RecognitionEvent.RequestEvent): List<VoiceAssistantInputMessage>? {
        return when (event) {
            is RecognitionEvent.RequestEvent.RequestSent -> {
                userInputMessages(event)
            }

            is RecognitionEvent.RequestEvent.ResponseReceived -> {
                // Gives one message per reply in reply order, and each message gets its own
                // counter-based id.
                event.response.replies.map { reply -> reply.toInputMessage() }
            }
        }
    }

    /**
     * Only request events can add to the transcript.
     */
    private fun mapEvent(event: RecognitionEvent): List<VoiceAssistantInputMessage>? {
        return when (event) {
            is RecognitionEvent.RequestEvent -> {
                mapUserEvent(event)
            }

            is RecognitionEvent.ListenerEvent -> {
                // Returning null makes mapNotNull skip listener events, so they cause no emission.
                null
            }

            is RecognitionEvent.RecognitionStatus -> {
                // Status updates are skipped the same way and never reach the transcript.
                null
            }
        }
    }

    private fun isCommandRequest(
        event: RecognitionEvent.RequestEvent.RequestSent,
    ): Boolean =
        with(event.request.query) {
            // This is a case-sensitive prefix match, so "/start" and "/startx" both count as
            // commands. A query with leading spaces does not match.
            startsWith(START_COMMAND) ||
                    startsWith(ADD_ITEM_BASKET_COMMAND) ||
                    startsWith(SHOW_BASKET_COMMAND)
        }

    /**
     * The query text is used as both the id and the message. Two identical queries therefore share
     * an id, unlike assistant messages, which take their ids from the counter.
     */
    private fun userInputMessages(
        event: RecognitionEvent.RequestEvent.RequestSent
    ): List<UserInputMessage>? {
        // Command queries are hidden from the transcript. A later ResponseReceived event for them,
        // if one comes, is still mapped and shown.
        if (isCommandRequest(event)) {
            return null
        }
        // A non-command query always gives exactly one user message, even when the query is empty.
        return listOf(
            UserInputMessage(
                id = event.request.query,
                message = event.request.query
            )
        )
    }
}
