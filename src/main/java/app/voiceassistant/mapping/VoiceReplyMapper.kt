/*
 * Converts voice-assistant reply DTOs from the server into domain reply models. The public map
 * checks the runtime type of the incoming reply and hands it to one private converter per reply
 * kind. Each reply converter copies the reply's type and passes its list or nested object to a
 * smaller per-item converter. Product, search and basket data also go through the injected
 * measure, hint, sticker and cart mappers. The class keeps no mutable state of its own; its only
 * fields are those four mappers.
 */
package app.voiceassistant.mapping

import ru.caldefen.data.remote.response.voiceassistant.address.ClientAddressDto
import ru.caldefen.data.remote.response.voiceassistant.address.ClientAddressReplyDto
import ru.caldefen.data.remote.response.voiceassistant.basket.AddBasketDto
import ru.caldefen.data.remote.response.voiceassistant.basket.AddBasketReplyDto
import ru.caldefen.data.remote.response.voiceassistant.basket.BasketSumDto
import ru.caldefen.data.remote.response.voiceassistant.cart.ShowBasketReplyDto
import ru.caldefen.data.remote.response.voiceassistant.common.ProductRefsDto
import ru.caldefen.data.remote.response.voiceassistant.date.DateChoiceDto
import ru.caldefen.data.remote.response.voiceassistant.date.DateChooseReplyDto
import ru.caldefen.data.remote.response.voiceassistant.delivery.DeliveryChoiceDto
import ru.caldefen.data.remote.response.voiceassistant.delivery.DeliveryReplyDto
import ru.caldefen.data.remote.response.voiceassistant.order.BasketOrderReplyDto
import ru.caldefen.data.remote.response.voiceassistant.order.create.CreateOrderDto
import ru.caldefen.data.remote.response.voiceassistant.order.create.CreateOrderReplyDto
import ru.caldefen.data.remote.response.voiceassistant.order.create.OrderSumDto
import ru.caldefen.data.remote.response.voiceassistant.payment.AvailablePaymentsReplyDto
import ru.caldefen.data.remote.response.voiceassistant.payment.PaymentTypeDto
import ru.caldefen.data.remote.response.voiceassistant.payment.widget.PaymentInfoDto
import ru.caldefen.data.remote.response.voiceassistant.payment.widget.PaymentWidgetReplyDto
import ru.caldefen.data.remote.response.voiceassistant.pickup.PickupShopDto
import ru.caldefen.data.remote.response.voiceassistant.pickup.PickupShopReplyDto
import ru.caldefen.data.remote.response.voiceassistant.product.ProductItemDto
import ru.caldefen.data.remote.response.voiceassistant.product.ProductReplyDto
import ru.caldefen.data.remote.response.voiceassistant.reply.CommandReplyDto
import ru.caldefen.data.remote.response.voiceassistant.search.SearchItemDto
import ru.caldefen.data.remote.response.voiceassistant.search.SearchReplyDto
import ru.caldefen.data.remote.response.voiceassistant.time.TimeChoiceDto
import ru.caldefen.data.remote.response.voiceassistant.time.TimeReplyDto
import ru.caldefen.domain.model.voiceassistant.common.reply.CommandReplyAction
import ru.caldefen.domain.model.voiceassistant.common.reply.ProductRefs
import app.reply2.SearchReply
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import app.mapper.CartMapper
import app.mapper.HintMapper
import app.mapper.MeasureParamsMapper
import app.mapper.StickerMapper
import app.reply.SparReply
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
import app.reply2.TimeReply

/**
 * Объединённый класс маппинга Dto-ответов голосового ассистента
 * в доменные Reply-модели.
 */
class VoiceReplyMapper internal constructor(
    private val measureParamsMapper: MeasureParamsMapper,
    private val cartVaResponseMapper: CartMapper,
    private val hintMapper: HintMapper,
    private val stickerMapper: StickerMapper,
) {
    /**
     * Each branch matches one concrete DTO class and calls its converter. Any other reply subtype
     * falls to else and returns null, so callers must handle a null result for reply kinds not
     * listed here.
     */
    fun map(reply: SparReply): VoiceAssistantReply? = when (reply) {
        is DeliveryReplyDto -> mapDeliveryReply(reply)
        is PickupShopReplyDto -> mapPickupShopReply(reply)
        is ClientAddressReplyDto -> mapClientAddressReply(reply)
        is DateChooseReplyDto -> mapDateChooseReply(reply)
        is TimeReplyDto -> mapTimeReply(reply)
        is SearchReplyDto -> mapSearchReply(reply)
        is ProductReplyDto -> mapProductReply(reply)
        is AddBasketReplyDto -> mapAddBasketReply(reply)
        is BasketOrderReplyDto -> mapBasketOrderReply(reply)
        is AvailablePaymentsReplyDto -> mapAvailablePaymentsReply(reply)
        is PaymentWidgetReplyDto -> mapPaymentWidgetReply(reply)
        is CreateOrderReplyDto -> mapCreateOrderReply(reply)
        is ShowBasketReplyDto -> mapShowBasketReply(reply)
        is CommandReplyDto -> mapCommandReply(reply)
        else -> null
    }

    /**
     * The type is copied as is. The raw action is resolved through
     * CommandReplyAction.fromServerValue, so the result for an unrecognised action depends on that
     * function.
     */
    private fun mapCommandReply(dto: CommandReplyDto) = CommandReply(dto.type, CommandReplyAction.fromServerValue(dto.action))

    /**
     * Payment types keep the server's order, and an empty server list gives an empty list in the
     * reply.
     */
    private fun mapAvailablePaymentsReply(dto: AvailablePaymentsReplyDto) = AvailablePaymentsReply(
        type = dto.type,
        list = dto.list.map { mapPaymentType(it) },
    )

    /**
     * The shop's opening hours go into the hours field.
     */
    private fun mapPickupShop(dto: PickupShopDto) = PickupShopReply.PickupShop(
        id = dto.id,
        address = dto.address,
        hours = dto.hours,
        position = dto.position,
    )

    /**
     * The optional address parts (entrace, flat, floor, intercomCode, name) become empty strings
     * instead of null. For example, a private house sent without a flat gets flat = "". The id,
     * address, house flag and position are copied unchanged.
     */
    private fun mapClientAddress(dto: ClientAddressDto) = ClientAddressReply.ClientAddress(
        id = dto.id,
        address = dto.address,
        entrace = dto.entrace.orEmpty(),
        flat = dto.flat.orEmpty(),
        floor = dto.floor.orEmpty(),
        intercomCode = dto.intercomCode.orEmpty(),
        isPrivateHouse = dto.isPrivateHouse,
        name = dto.name.orEmpty(),
        position = dto.position,
    )

    /**
     * Code and name are copied with no defaults.
     */
    private fun mapPaymentType(dto: PaymentTypeDto) = AvailablePaymentsReply.PaymentType(
        code = dto.code,
        name = dto.name,
    )

    /**
     * Search items keep the server order, and each item is built by mapSearchItem.
     */
    private fun mapSearchReply(dto: SearchReplyDto) = SearchReply(
        type = dto.type,
        items = dto.list.map { mapSearchItem(it) },
    )

    /**
     * Every shop in the list goes through mapPickupShop, and the order is kept.
     */
    private fun mapPickupShopReply(dto: PickupShopReplyDto) = PickupShopReply(
        type = dto.type,
        items = dto.list.map { mapPickupShop(it) },
    )

    /**
     * Only the cart nested in basketOrder is converted, through the injected CartMapper. No other
     * data from basketOrder reaches the domain reply.
     */
    private fun mapBasketOrderReply(dto: BasketOrderReplyDto) = BasketOrderReply(
        type = dto.type,
        cart = cartVaResponseMapper.mapCart(dto.basketOrder.cart),
    )

    /**
     * The reply carries two sums: sum comes from the flat sum field, and basketSum from the
     * nested basketSum object.
     */
    private fun mapAddBasket(dto: AddBasketDto) = AddBasketReply.AddBasket(
        id = dto.id,
        quantity = dto.quantity,
        sum = dto.sum,
        isDailyLimit = dto.isDailyLimit,
        basketSum = mapBasketSum(dto.basketSum),
        productName = dto.productName,
        measure = dto.measure,
    )

    /**
     * Builds a full VaProduct by merging the product DTO with its refs. Units go through the
     * measure mapper, stickers are narrowed to the product's own list, and the hint is looked up
     * by code. The numeric id becomes a string.
     */
    private fun mapProduct(dto: ProductItemDto): VaProduct {
        // The mapper's unit list goes straight into units, with no filtering or defaulting here.
        val listMeasureParams = measureParamsMapper.mapMeasureParams(dto.units)
        // If the product's own sticker list is null, the let block is skipped and
        // productProperties ends up empty, even when refs describe stickers. For example, own
        // stickers ["new"] with refs stickers "new" and "sale" map only "new".
        val stickers = dto.stickers
        // Берём из refs только те стикеры, что указаны у самого товара
        val stickers2 = stickers
            ?.let { allStickers ->
                dto.refs?.stickers.orEmpty()
                    .filter { stickerRef ->
                        allStickers.contains(stickerRef.name)
                    }.map { stickerMapper.map(it) }
            }
            .orEmpty()
        // mapHints gets null when refs are missing, and its result is nullable, which is why the
        // lookup below uses a safe call.
        val hints = hintMapper.mapHints(dto.refs?.hintVas)
        // Takes the first hint whose code equals the product's hint code. If no hint matches, or
        // there are no hints at all, hint stays null.
        val hint = hints?.find { it.code == dto.hint }
        // Prices are not split by measure here. priceAmount and priceWeight both take price,
        // and both old price variants take oldPrice, each defaulting to 0.0. hasDiscount is true
        // only for a discount above zero, with null counting as 0. dailyLimit 0.0 becomes null,
        // so zero means "no limit". The property names and the photo list are always empty.
        return VaProduct(
            id = dto.id.toString(),
            name = dto.name,
            article = dto.article,
            price = dto.price ?: 0.0,
            oldPrice = dto.oldPrice,
            discount = dto.discount ?: 0,
            isDispPer100 = dto.isDispPer100,
            avgWeight = dto.avgWeight,
            isAvailable = dto.isAvailable,
            isFavorite = dto.isFavorite,
            isBuyInShop = dto.isBuyInShop,
            units = listMeasureParams,
            productPropertyNames = emptyList(),
            productProperties = stickers2,
            photoUrl = dto.pic,
            photoUrls = emptyList(),
            energy = dto.energy,
            fats = dto.fats,
            carbs = dto.carbo,
            protein = dto.protein,
            params = dto.params.orEmpty(),
            description = dto.description,
            chemical = dto.chemical,
            hasDiscount = (dto.discount ?: 0) > 0,
            oldPriceAmount = dto.oldPrice ?: 0.0,
            oldPriceWeight = dto.oldPrice ?: 0.0,
            priceAmount = dto.price ?: 0.0,
            priceWeight = dto.price ?: 0.0,
            hint = hint,
            hidePrice = dto.isHidePrice,
            reviews = dto.review ?: 0,
            rating = dto.rating,
            dailyLimit = dto.dailyLimit.takeIf { it != 0.0 },
            isPmProduct = dto.isPmProduct,
        )
    }

    /**
     * Time slots keep the server order, and each one is converted by mapTimeChoice.
     */
    private fun mapTimeReply(dto: TimeReplyDto) = TimeReply(
        type = dto.type,
        items = dto.list.map { mapTimeChoice(it) },
    )

    /**
     * The reply wraps a single payment info object rather than a list.
     */
    private fun mapPaymentWidgetReply(dto: PaymentWidgetReplyDto) = PaymentsWidgetReply(
        type = dto.type,
        info = mapPaymentInfo(dto.info),
    )

    /**
     * The order id and total are copied unchanged into the domain OrderInfo.
     */
    private fun mapPaymentInfo(dto: PaymentInfoDto) = PaymentsWidgetReply.OrderInfo(
        id = dto.id,
        total = dto.total,
    )

    /**
     * Date choices keep the server order, and each one goes through mapDateChoice.
     */
    private fun mapDateChooseReply(dto: DateChooseReplyDto) = DateChooseReply(
        type = dto.type,
        items = dto.list.map { mapDateChoice(it) },
    )

    /**
     * A single product reply reuses mapProduct, so it gets the same sticker filtering, hint lookup
     * and price defaults.
     */
    private fun mapProductReply(dto: ProductReplyDto) = ProductReply(
        type = dto.type,
        product = mapProduct(dto.product),
    )

    /**
     * Both the quantity and the sum are copied without defaults.
     */
    private fun mapBasketSum(dto: BasketSumDto) = AddBasketReply.BasketSum(
        quantity = dto.quantity,
        sum = dto.sum,
    )

    /**
     * The nested addBasket object is converted by mapAddBasket, which also converts its basket
     * sum.
     */
    private fun mapAddBasketReply(dto: AddBasketReplyDto) = AddBasketReply(
        type = dto.type,
        addBasket = mapAddBasket(dto.addBasket),
    )

    /**
     * The nested order sum is converted by mapOrderSum. The id and payment are copied as is.
     */
    private fun mapCreateOrder(dto: CreateOrderDto) = CreateOrderReply.CreateOrder(
        orderSum = mapOrderSum(dto.orderSum),
        id = dto.id,
        payment = dto.payment,
    )

    /**
     * The day field from the server stays the day in the domain model.
     */
    private fun mapDateChoice(dto: DateChoiceDto) = DateChooseReply.DateChoice(
        day = dto.day,
        position = dto.position,
    )

    /**
     * Only the type is carried over, so the domain reply holds no basket contents.
     */
    private fun mapShowBasketReply(dto: ShowBasketReplyDto) = ShowBasketReply(
        type = dto.type,
    )

    /**
     * Unlike mapProduct, every sticker in refs is mapped here, with no filtering against a
     * product's own list.
     */
    private fun mapProductRefs(dto: ProductRefsDto): ProductRefs {
        // A null result from mapHints becomes an empty list, so ProductRefs always gets a non-null
        // hint list.
        val hints = hintMapper.mapHints(dto.hintVas) ?: emptyList()
        // Missing stickers likewise give an empty list.
        val stickers = dto.stickers?.map { stickerMapper.map(it) } ?: emptyList()
        return ProductRefs(
            hints = hints,
            stickers = stickers,
        )
    }

    /**
     * All six order totals are copied unchanged, with no defaults applied.
     */
    private fun mapOrderSum(dto: OrderSumDto) = CreateOrderReply.OrderSum(
        basket = dto.basket,
        delivery = dto.delivery,
        discount = dto.discount,
        overweight = dto.overweight,
        total = dto.total,
        weight = dto.weight,
    )

    /**
     * The nested createOrder object goes through mapCreateOrder, which converts its sum block.
     */
    private fun mapCreateOrderReply(dto: CreateOrderReplyDto) = CreateOrderReply(
        type = dto.type,
        createOrder = mapCreateOrder(dto.createOrder),
    )

    /**
     * Each saved address goes through mapClientAddress, which turns null optional fields into
     * empty strings.
     */
    private fun mapClientAddressReply(dto: ClientAddressReplyDto) = ClientAddressReply(
        type = dto.type,
        items = dto.list.map { mapClientAddress(it) },
    )

    /**
     * Unlike mapProduct, dailyLimit is passed through unchanged, so 0.0 stays 0.0. Missing refs
     * give a default ProductRefs(). hasDiscount is false when discount is null.
     */
    private fun mapSearchItem(dto: SearchItemDto) = SearchReply.SearchItem(
        hasDiscount = dto.discount?.let { it > 0 } ?: false,
        id = dto.id,
        name = dto.name,
        price = dto.price,
        oldPrice = dto.oldPrice,
        discount = dto.discount,
        ageCheckNeeded = dto.isAgeCheckNeeded,
        units = measureParamsMapper.mapMeasureParams(dto.units),
        cart = dto.cart ?: false,
        favorite = dto.favorite ?: false,
        hidePrice = dto.hidePrice ?: false,
        isDispPer100 = dto.isDispPer100 ?: false,
        measure = dto.measure ?: "",
        picture = dto.picture,
        position = dto.position,
        rating = dto.rating,
        review = dto.review ?: 0,
        searchListNumber = dto.searchListNumber,
        url = dto.url,
        vendor = dto.vendor,
        refs = dto.refs?.let { mapProductRefs(it) } ?: ProductRefs(),
        oldPriceAmount = dto.oldPrice ?: 0.0,
        oldPriceWeight = dto.oldPrice ?: 0.0,
        priceAmount = dto.price ?: 0.0,
        priceWeight = dto.price ?: 0.0,
        isProductExists = dto.isProductExists,
        avgWeight = dto.avgWeight,
        hint = dto.hint,
        dailyLimit = dto.dailyLimit,
    )

    /**
     * Delivery options keep the server order, and each is built by mapDeliveryChoice.
     */
    private fun mapDeliveryReply(dto: DeliveryReplyDto) = DeliveryReply(
        type = dto.type,
        items = dto.list.map { mapDeliveryChoice(it) },
    )

    /**
     * The item's own type field goes to deliveryType. Do not confuse it with the reply-level type
     * copied in mapDeliveryReply.
     */
    private fun mapDeliveryChoice(dto: DeliveryChoiceDto) = DeliveryReply.DeliveryChoice(
        deliveryType = dto.type,
        position = dto.position,
        text = dto.text,
    )

    /**
     * Position and time are copied unchanged.
     */
    private fun mapTimeChoice(dto: TimeChoiceDto) = TimeReply.TimeChoice(
        position = dto.position,
        time = dto.time,
    )
}
