package app.mapper

import app.certificate.mapper.CertificateRecipientMapper
import app.bridge.DateFormatter
import app.deeplink.StringFormatter as PriceTextFormatter
import app.domain.model.OrderEdit
import app.domain.model.OrderEditCartSum
import app.domain.model.OrderEditOrderProperties
import app.domain.model.OrderEditProduct
import app.domain.model.OrderEditProperties
import app.domain.model.OrderEditPromocode
import app.domain.model.OrderEditReferences
import app.order3.OrderReferences
import app.order3.OrderSearchResult
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import payment3.SberPayModel
import ru.caldefen.data.remote.response.cart.CartMeasureParamsDto
import ru.caldefen.data.remote.response.cart.PromocodeDto
import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.order.DeliveryDto
import ru.caldefen.data.remote.response.order.NotRatedOrderDto
import ru.caldefen.data.remote.response.order.OrderDetailsDto
import ru.caldefen.data.remote.response.order.OrderDto
import ru.caldefen.data.remote.response.order.OrderEditCartSumDto
import ru.caldefen.data.remote.response.order.OrderEditOrderPropertiesDto
import ru.caldefen.data.remote.response.order.OrderEditProductsDto
import ru.caldefen.data.remote.response.order.OrderEditPropertiesDto
import ru.caldefen.data.remote.response.order.OrderEditReferencesDto
import ru.caldefen.data.remote.response.order.OrderEditResultDto
import ru.caldefen.data.remote.response.order.OrderPartnerDto
import ru.caldefen.data.remote.response.order.OrderPaymentDto
import ru.caldefen.data.remote.response.order.OrderProductDto
import ru.caldefen.data.remote.response.order.OrderReferencesDto
import ru.caldefen.data.remote.response.order.OrderSumDto
import ru.caldefen.data.remote.response.order.OrdersDto
import ru.caldefen.data.remote.response.order.PurchaseDto
import ru.caldefen.data.remote.response.order.PurchaseFutureDto
import ru.caldefen.data.remote.response.order.PurchaseProductDto
import ru.caldefen.data.remote.response.order.PurchasesDto
import ru.caldefen.data.remote.response.order.RecipientDto
import ru.caldefen.data.remote.response.order.ReplacesResultDto
import ru.caldefen.data.remote.response.payments.SberPayDto
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.Delivery
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.order.Order
import ru.caldefen.domain.model.order.OrderPartner
import ru.caldefen.domain.model.order.OrderPayment
import ru.caldefen.domain.model.order.OrderProduct
import ru.caldefen.domain.model.order.OrderStatus
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture
import ru.caldefen.domain.model.order.PurchaseProduct
import ru.caldefen.domain.model.order.Purchases
import ru.caldefen.domain.model.order.edit.OrderSum
import ru.caldefen.domain.model.order.garretro.ProductsForReplaceData
import ru.caldefen.domain.model.recipient.Recipient

/**
 * The injected collaborators are used from the private extensions below: paging in search and
 * purchase results, references in search results and details, hints in order-edit basket items,
 * the price formatter in the rate dialog, the certificate mapper in Order, and dateUtils in
 * purchase and order-edit dates.
 */
class OrderMapper(
    private val pagingMapper: PagingMapper,
    private val orderReferencesMapper: OrderReferencesMapper,
    private val hintMapper: HintMapper,
    private val stringHelper: PriceTextFormatter,
    private val certificateRecipientDataToDomainMapper: CertificateRecipientMapper,
    private val dateUtils: DateFormatter
) {

    /**
     * Used only for the order-edit dateLeft; DateTimeFormatter is immutable, so building it once
     * and reusing it across calls is sound.
     */
    private val orderEditDateFormatter = DateTimeFormatter.ofPattern(FULL_DATE_TIME_FORMAT)
    /**
     * Built from the same pattern as the formatter above, but used only for purchase creation
     * dates.
     */
    private val purchasesDateFormatter = DateTimeFormatter.ofPattern(FULL_DATE_TIME_FORMAT)

    fun toSberPay(dto: SberPayDto) = dto.map()

    fun toOrders(dto: OrdersDto) = dto.map()

    /**
     * A null response yields null, so the caller gets no dialog arguments rather than an empty
     * one.
     */
    fun toRateOrderArgs(dto: NotRatedOrderDto?) = dto?.map()

    /**
     * A details response whose orderItem is absent maps to a default Order instead of null.
     */
    fun toOrder(dto: OrderDetailsDto) = dto.orderItem?.map() ?: Order()

    /**
     * The page number is stamped onto every Purchase in the list; a null page becomes 1 there.
     */
    fun toPurchases(dto: PurchasesDto, page: Int?): Purchases = dto.toDomain(page)

    /**
     * The warning does not come from the response; after mapping, copy replaces whatever value
     * OrderEdit would otherwise hold.
     */
    fun toOrderEdit(dto: OrderEditResultDto, warning: Warning): OrderEdit = dto.map().copy(
        warning = warning
    )

    /**
     * Reads the references straight from the details response through the same shared mapper that
     * OrderReferencesDto.map uses for search results.
     */
    fun toOrderDetailsReferences(dto: OrderDetailsDto): OrderReferences {
        return orderReferencesMapper.mapReferences(dto.orderReferences)
    }

    private fun NotRatedOrderDto.map(): RateOrderDialogArgs {
        // Here sum still means the response property; the destructured local declared next shadows
        // it for the rest of the function. If the formatter returns "1234,50", the int part
        // becomes "1234" and the fractional part "50"; any text after a second comma is dropped.
        val formatPrice = stringHelper.priceFormatter.format(sum?.toDouble())
        // integer part and fractional part of the formatted price
        val (sum, kop) = formatPrice.split(',')
        // Built on each call; the pattern fixes the incoming shape as two-digit day, two-digit
        // month and four-digit year separated by dots.
        val pattern1: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        // Parses orderDate strictly as day.month.year; a missing date leaves the text empty, while a
        // differently shaped date throws from parse, so this dialog args mapping fails for the whole order.
        val temporal: TemporalAccessor? = date?.takeIf { it.isNotEmpty() }?.let { pattern1.parse(it) }
        // With no explicit locale, MMMM prints the full month name in the JVM's default formatting
        // locale.
        val pattern: DateTimeFormatter = DateTimeFormatter.ofPattern(RATE_DATE_FORMAT)
        // A null temporal, from an absent or empty date, gives an empty string rather than null.
        val desiredFormat = temporal?.let { pattern.format(it) }.orEmpty()
        return RateOrderDialogArgs(
            id = id.orEmpty(),
            date = desiredFormat,
            type = type.orEmpty(),
            address = address.orEmpty(),
            totalPriceInt = sum,
            totalPriceFractional = kop
        )
    }

    private fun SberPayDto.map() = SberPayModel(
        deepLink = deeplink
    )

    /**
     * Nested objects that are absent fall back to their default domain objects. Each basket item
     * gets its hint by looking up its own hint code among refs.hints, so refs feeds both
     * cartReferences and the basket.
     */
    private fun OrderEditResultDto.map(): OrderEdit {
        return OrderEdit(
            orderStatus = OrderStatus.fromServerValue(statusId),
            cityId = cityId.orEmpty(),
            shopId = shopId.orEmpty(),
            deliveryArea = deliveryArea,
            payment = PaymentCode.fromServerValue(payment.orEmpty()),
            properties = properties?.map() ?: OrderEditProperties(),
            sum = sum?.map() ?: OrderEditCartSum(),
            delivery = DeliveryCode.fromServerValue(delivery.orEmpty()),
            promocode = promocode?.map() ?: OrderEditPromocode(),
            orderProperties = orderProperties?.map() ?: OrderEditOrderProperties(),
            cartReferences = refs?.toDomain() ?: OrderEditReferences(),
            basket = basket.orEmpty().map { it.toDomain(hintMapper.findHint(refs?.hints, it.hint.orEmpty())) }
        )
    }

    /**
     * The server's fio field becomes fullName; every field defaults to an empty string.
     */
    private fun RecipientDto.map() = Recipient(
        fullName = fio.orEmpty(),
        phone = phone.orEmpty(),
        email = email.orEmpty()
    )

    /**
     * A null paging, future block or purchase list becomes Paging(), PurchaseFuture() or an empty
     * list respectively.
     */
    private fun PurchasesDto.toDomain(page: Int?): Purchases {
        val paging = pagingMapper.mapPaging(this.paging) ?: Paging()
        val future = this.future?.toDomain() ?: PurchaseFuture()
        return Purchases(
            purchases = purchases.toPurchases(page) ?: emptyList(),
            future = future,
            paging = paging
        )
    }

    /**
     * The list helper returns null for a missing list, so the elvis here decides the empty
     * fallback.
     */
    private fun OrdersDto.map() = OrderSearchResult(
        orders = orders.toOrderList() ?: emptyList(),
        paging = pagingMapper.mapPaging(paging) ?: Paging(),
        orderReferences = orderReferences?.map() ?: OrderReferences()
    )

    /**
     * Booleans default to false, numbers to zero and strings to empty. certificateRecipient is the
     * one field that can stay null here; the certificate mapper is invoked as a function only when
     * a recipient is present.
     */
    private fun OrderDto.map() = Order(
        id = id.orEmpty(),
        dateCreate = dateCreate.orEmpty(),
        blockingTime = blockingTime.orEmpty(),
        canRepeat = canRepeat ?: false,
        ordersStatus = OrderStatus.fromServerValue(statusId.orEmpty()),
        price = price ?: 0.0,
        oldPrice = oldPrice ?: 0.0,
        canRate = canRate ?: false,
        canChangePayment = canChangePayment ?: false,
        canEdit = canEdit ?: false,
        rating = rating ?: 0,
        isMayBeCancelled = isCancelable ?: false,
        trackingOrder = isTrackOrder ?: false,
        delivery = delivery?.map() ?: Delivery(),
        payment = payment?.map() ?: OrderPayment(),
        recipient = recipient?.map() ?: Recipient(),
        orderPartner = partner?.map() ?: OrderPartner(),
        sum = sum?.map() ?: OrderSum(),
        basket = cart.toOrderProducts() ?: emptyList(),
        isNeedPassport = isNeedPassport ?: false,
        partnerCode = partnerCode.orEmpty(),
        currentTime = currentTime.orEmpty(),
        waitTime = waitTime.orEmpty(),
        hasReplaces = hasReplaces ?: false,
        message = message.orEmpty(),
        certificateRecipient = certificateRecipient?.let { certificateRecipientDataToDomainMapper(it) }
    )

    /**
     * Arguments are positional, so this order must match Delivery's parameter order. Six of them
     * are strings, so a mismatch would silently swap title, date, hours, phone, address or
     * postamat code.
     */
    private fun DeliveryDto.map() = Delivery(
        DeliveryCode.fromServerValue(code.orEmpty()),
        title.orEmpty(),
        date.orEmpty(),
        hours.orEmpty(),
        phone.orEmpty(),
        price ?: 0.0,
        address.orEmpty(),
        postamatCode.orEmpty()
    )

    /**
     * The server's isCanPay becomes isCanBePaid; all three flags default to false.
     */
    private fun OrderPaymentDto.map() = OrderPayment(
        code = PaymentCode.fromServerValue(code.orEmpty()),
        title = title.orEmpty(),
        isCanBePaid = isCanPay ?: false,
        isPaid = isPaid ?: false,
        isNeedVerify = isNeedVerify ?: false
    )

    /**
     * A partner block with no values still yields an OrderPartner with three empty strings.
     */
    private fun OrderPartnerDto.map() = OrderPartner(
        code = code.orEmpty(),
        title = title.orEmpty(),
        name = name.orEmpty(),
    )

    /**
     * Every amount defaults to 0.0, so a missing sum block and a block of nulls produce equal
     * values.
     */
    private fun OrderSumDto.map() = OrderSum(
        delivery = delivery ?: 0.0,
        weight = weight ?: 0.0,
        sum = sum ?: 0.0,
        products = products ?: 0.0,
        discount = discount ?: 0.0,
        deliveryOver = deliveryOver ?: 0.0
    )

    /**
     * Unlike the other flags, availability defaults to true, so a product with no availability
     * value is treated as available. Replacements go through the nullable-list helper, and null
     * becomes an empty list.
     */
    private fun OrderProductDto.map() = OrderProduct(
        id = id.orEmpty(),
        article = article.orEmpty(),
        name = name.orEmpty(),
        quantity = quantity ?: 0.0,
        measure = measure.orEmpty(),
        price = price ?: 0.0,
        oldPrice = oldPrice ?: 0.0,
        totalPrice = totalPrice ?: 0.0,
        oldSum = oldSum ?: 0.0,
        pic = pic.orEmpty(),
        available = available ?: true,
        replaces = replaces.map() ?: emptyList()
    )

    /**
     * Creation time is parsed by dateUtils with the purchase formatter. Status, repeat flag,
     * bonuses, delivery type and address pass through without defaults, while a null page becomes
     * 1.
     */
    private fun PurchaseDto.toDomain(page: Int?): Purchase {
        return Purchase(
            id = id.orEmpty(),
            dateCreate = dateUtils.parseDateTime(
                value = dateCreate,
                formatter = purchasesDateFormatter
            ),
            ordersStatus = OrderStatus.fromServerValue(statusId),
            canRepeat = canRepeat,
            bonuses = bonuses,
            deliveryType = deliveryType,
            price = price ?: 0.0,
            address = address,
            page = page ?: 1,
            basket = cart.toDomain() ?: emptyList()
        )
    }

    /**
     * Search results and details share one reference conversion through the injected mapper.
     */
    private fun OrderReferencesDto.map() = orderReferencesMapper.mapReferences(this)

    /**
     * The fully qualified name refers to the same PurchaseFuture imported above; a null price
     * becomes 0.0 and a missing cart becomes an empty basket.
     */
    private fun PurchaseFutureDto.toDomain(): ru.caldefen.domain.model.order.PurchaseFuture {
        return ru.caldefen.domain.model.order.PurchaseFuture(
            price = price ?: 0.0,
            basket = cart.toDomain() ?: emptyList()
        )
    }

    /**
     * Only the picture gets a default of an empty string; every other value passes through
     * unchanged.
     */
    private fun PurchaseProductDto.toDomain(): PurchaseProduct {
        return PurchaseProduct(
            article = article,
            name = name,
            price = price,
            sum = sum,
            measure = measure,
            pic = pic.orEmpty(),
            quantity = quantity,
            inBasket = inBasket
        )
    }

    /**
     * Renames the server's fields: id becomes article, quantity becomes amount, price becomes
     * totalPrice and pic becomes pictureUrl, with no defaults applied.
     */
    private fun ReplacesResultDto.map() = ProductsForReplaceData(
        article = id,
        name = name,
        amount = quantity,
        measure = measure,
        totalPrice = price,
        pictureUrl = pic
    )

    /**
     * A missing status is read as false and a missing discount as 0.0.
     */
    private fun PromocodeDto.map() = OrderEditPromocode(
        name = name.orEmpty(),
        status = status ?: false,
        discount = discount ?: 0.0
    )

    /**
     * count is the one integer here and defaults to 0; all money and weight values default to 0.0.
     */
    private fun OrderEditCartSumDto.map() = OrderEditCartSum(
        basket = basket ?: 0.0,
        discount = discount ?: 0.0,
        delivery = delivery ?: 0.0,
        overweight = overweight ?: 0.0,
        weight = weight ?: 0.0,
        total = total ?: 0.0,
        count = count ?: 0,
        oldTotal = oldTotal ?: 0.0,
        diffTotal = diffTotal ?: 0.0
    )

    /**
     * The server's misspelled reciever fields map onto receiver names. comments passes through
     * as-is, while every other field defaults to an empty string.
     */
    private fun OrderEditPropertiesDto.map() = OrderEditProperties(
        address = address.orEmpty(),
        receiverFirstName = recieverName.orEmpty(),
        receiverLastName = recieverLastName.orEmpty(),
        receiverPhone = recieverPhone.orEmpty(),
        receiverEmail = recieverEmail.orEmpty(),
        dateReceipt = dateReciept.orEmpty(),
        intervalDelivery = intervalDelivery.orEmpty(),
        comments = comments,
        forStockPacker = forStockPacker.orEmpty(),
        additional = additional.orEmpty(),
        change = change.orEmpty()
    )

    /**
     * A null dateLeft is turned into an empty string before parsing, so dateUtils always receives
     * a non-null value.
     */
    private fun OrderEditOrderPropertiesDto.map() = OrderEditOrderProperties(
        minPrice = minPrice ?: 0.0,
        dateLeft = dateUtils.parseDateTime(
            value = dateLeft.orEmpty(),
            formatter = orderEditDateFormatter
        )
    )

    private fun OrderEditReferencesDto.toDomain() = OrderEditReferences(
        payment = payment.orEmpty().map { it.toDomain() },
        forStockPacker = forStockPacker.orEmpty().map { it.toDomain() },
        additional = additional.orEmpty().map { it.toDomain() },
        addParamsDelivery = addParamsDelivery.orEmpty().map { it.toDomain() }
    )

    private fun ReferenceDto.toDomain() = Reference(
        code = code.orEmpty(),
        name = name.orEmpty(),
    )

    /**
     * The hint is resolved by the caller from the edit references. Old price, percent, average
     * weight and favourite get defaults, and every other field passes through unchanged.
     */
    private fun OrderEditProductsDto.toDomain(hint: Hint?) = OrderEditProduct(
        id = id,
        article = article,
        isAvailable = isAvailable,
        name = name,
        price = price,
        oldPrice = oldPrice ?: 0.0,
        percent = percent ?: 0,
        hint = hint,
        measure = measure,
        weight = weight,
        quantity = quantity,
        dailyLimit = dailyLimit,
        isDispPer100 = isDispPer100,
        units = units.mapValues { map ->
            map.value.map()
        },
        avgWeight = avgWeight ?: 0.0,
        pic = pic,
        isFavorite = isFavorite ?: false
    )

    private fun CartMeasureParamsDto.map() = MeasureParams(
        minAvailable = minAvailable,
        ratio = ratio,
    )

    /**
     * Like the helpers below, this returns null for a null list instead of an empty one, leaving
     * the fallback to the call site.
     */
    private fun List<OrderDto>?.toOrderList() = this?.map { it.map() }

    private fun List<OrderProductDto>?.toOrderProducts() = this?.map { it.map() }

    private fun List<PurchaseProductDto>?.toDomain() = this?.map { it.toDomain() }

    /**
     * This overload on a nullable list shadows the standard map name; the inner call maps each
     * ReplacesResultDto element.
     */
    private fun List<ReplacesResultDto>?.map() = this?.map { it.map() }

    /**
     * The same page value is passed to every purchase in the list.
     */
    private fun List<PurchaseDto>?.toPurchases(page: Int?) = this?.map { it.toDomain(page) }

    companion object {
        /**
         * Input pattern for the rate dialog's order date.
         */
        private const val DATE_FORMAT = "dd.MM.yyyy"
        /**
         * Shared by both date-time formatters: day, month and year with dots, then a 24-hour time
         * with seconds.
         */
        private const val FULL_DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm:ss"
        /**
         * Output pattern for the rate dialog: day, full month name and year separated by spaces.
         */
        private const val RATE_DATE_FORMAT = "dd MMMM yyyy"
    }
}
