/*
 * Converts order JSON to and from OrderDto with Moshi's streaming reader and writer. fromJson
 * matches each name against the options table, decodes the value with the adapter for its type,
 * and clears that property's bit in a presence mask. When all 26 properties were seen, the primary
 * constructor is called directly. Otherwise a cached reflective lookup of OrderDto's
 * default-argument constructor receives the mask, so absent properties take their declared
 * defaults. toJson writes the properties back under the same names. The options order, the when
 * branch indices, the mask bits and the constructor parameter order must all stay aligned.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Every nested adapter is requested from the given Moshi once, in the field initializers below,
 * and is then reused for each parse.
 */
class OrderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDto>() {

    /**
     * selectName returns a name's position in this list, so position n is branch n in fromJson and
     * bit 1 shl n in the mask; for example "rating" is position 10, branch 10 and bit 1024.
     * Inserting or reordering a name here shifts every later branch and bit.
     */
    private val options = JsonReader.Options.of(
        "id", "date_create", "blocking_time", "status_id", "price", "old_price",
        "can_rate", "can_edit", "can_retry", "can_change_payment", "rating",
        "can_cancel", "delivery", "payment", "recipient", "partner", "sum",
        "basket", "need_passport", "track_order", "partner_code",
        "current_time", "wait_until", "has_replaces",
        "message", "certificate_recipient"
    )

    /**
     * One adapter per value type is shared by all properties of that type, so stringAdapter
     * decodes id, date_create, blocking_time, status_id, partner_code, current_time, wait_until
     * and message.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * javaObjectType asks for the boxed Double, which matches the nullable Double? locals and the
     * boxed parameter types used in the reflective constructor lookup.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "price")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "canRate")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "rating")
    private val deliveryDtoAdapter = moshi.adapter<DeliveryDto>(DeliveryDto::class.java, emptySet(), "delivery")
    private val orderPaymentDtoAdapter = moshi.adapter<OrderPaymentDto>(OrderPaymentDto::class.java, emptySet(), "payment")
    private val recipientDtoAdapter = moshi.adapter<RecipientDto>(RecipientDto::class.java, emptySet(), "recipient")
    private val orderPartnerDtoAdapter = moshi.adapter<OrderPartnerDto>(OrderPartnerDto::class.java, emptySet(), "partner")
    private val orderSumDtoAdapter = moshi.adapter<OrderSumDto>(OrderSumDto::class.java, emptySet(), "sum")
    /**
     * The element type is passed as a parameterized List type, because the raw List class would
     * not tell Moshi to decode each item as OrderProductDto.
     */
    private val listOfOrderProductDtoAdapter = moshi.adapter<List<OrderProductDto>>(
        Types.newParameterizedType(List::class.java, OrderProductDto::class.java),
        emptySet(),
        "cart"
    )
    private val certificateRecipientDtoAdapter = moshi.adapter<CertificateRecipientDto>(CertificateRecipientDto::class.java, emptySet(), "certificateRecipient")

    /**
     * Holds the constructor found by reflection the first time an object arrives with missing
     * properties; Volatile makes a value stored by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<OrderDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrderDto)"

    /**
     * Properties may arrive in any order, and a repeated name overwrites the earlier value. Each
     * local starts as null, so absence is tracked only through the mask and not through the
     * local's value.
     */
    override fun fromJson(reader: JsonReader): OrderDto {
        var id: String? = null
        var dateCreate: String? = null
        var blockingTime: String? = null
        var statusId: String? = null
        var price: Double? = null
        var oldPrice: Double? = null
        var canRate: Boolean? = null
        var canEdit: Boolean? = null
        var canRetry: Boolean? = null
        var canChangePayment: Boolean? = null
        var rating: Int? = null
        var canCancel: Boolean? = null
        var delivery: DeliveryDto? = null
        var payment: OrderPaymentDto? = null
        var recipient: RecipientDto? = null
        var partner: OrderPartnerDto? = null
        var sum: OrderSumDto? = null
        var cart: List<OrderProductDto>? = null
        var needPassport: Boolean? = null
        var trackOrder: Boolean? = null
        var partnerCode: String? = null
        var currentTime: String? = null
        var waitUntil: String? = null
        var hasReplaces: Boolean? = null
        var message: String? = null
        var certificateRecipient: CertificateRecipientDto? = null

        reader.beginObject()
        // Each bit that stays set marks a property absent from the JSON.
        var mask0 = -1
        // Starting from -1 sets all 32 bits, and only the low 26 are ever cleared, one per
        // recognised name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // 1.inv() has every bit set except bit 0, so the and clears only id's presence
                    // bit and leaves the others as they were.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    dateCreate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    blockingTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    statusId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    price = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    oldPrice = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    canRate = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    canEdit = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    canRetry = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    canChangePayment = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    rating = intAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    canCancel = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    delivery = deliveryDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    payment = orderPaymentDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    recipient = recipientDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    partner = orderPartnerDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    sum = orderSumDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    // The JSON name at this position is "basket", but the value is kept in cart
                    // and passed in cart's constructor position.
                    cart = listOfOrderProductDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    needPassport = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    trackOrder = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    partnerCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    currentTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    waitUntil = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    hasReplaces = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 16777216.inv()
                }
                25 -> {
                    certificateRecipient = certificateRecipientDtoAdapter.fromJson(reader)
                    mask0 = mask0 and 33554432.inv()
                }
                -1 -> {
                    // Unknown property: skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfc000000 has only the top six bits set, which no branch touches, so equality means all
        // 26 low bits were cleared and every property was present. If only "rating" was missing,
        // mask0 is 0xfc000000 or 1024, and the else branch runs.
        return if (mask0 == 0xfc000000.toInt()) {
            OrderDto(id,dateCreate,blockingTime,statusId,price,oldPrice,canRate,canEdit,canRetry,canChangePayment,rating,canCancel,
                delivery,payment,recipient,partner,sum,cart,needPassport,trackOrder,partnerCode,currentTime,waitUntil,hasReplaces,message,certificateRecipient)
        } else {
            // Some properties were absent: use the synthetic constructor that applies their default values.
            var constructorRef = constructorRef
            // The field is read once into a local, so the null check and the later newInstance
            // call use the same reference.
            if (constructorRef == null) {
                // The parameters are OrderDto's 26 property types in constructor order, followed
                // by the Int mask and the DefaultConstructorMarker of Kotlin's default-argument
                // constructor. A type out of place makes getDeclaredConstructor throw
                // NoSuchMethodException.
                constructorRef = OrderDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Double::class.javaObjectType,Double::class.javaObjectType,Boolean::class.javaObjectType,Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,Boolean::class.javaObjectType,Int::class.javaObjectType,Boolean::class.javaObjectType,
                    DeliveryDto::class.java,OrderPaymentDto::class.java,RecipientDto::class.java,OrderPartnerDto::class.java,
                    OrderSumDto::class.java, List::class.java as Class<List<OrderProductDto>>,
                    Boolean::class.javaObjectType,Boolean::class.javaObjectType,String::class.java,
                    String::class.java,
                    String::class.java,Boolean::class.javaObjectType,String::class.java,CertificateRecipientDto::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // In Kotlin's default-argument constructor, a set mask bit means the parameter's
            // default replaces the passed value. Absent properties, whose bits are still set,
            // therefore get their defaults, while present ones keep the parsed value. The trailing
            // null fills the marker slot.
            constructorRef.newInstance(id, dateCreate, blockingTime, statusId, price, oldPrice, canRate,
                canEdit, canRetry, canChangePayment, rating, canCancel, delivery, payment, recipient, partner,
                sum, cart, needPassport, trackOrder, partnerCode, currentTime, waitUntil,hasReplaces,
                message, certificateRecipient, mask0, null)
        }
    }

    /**
     * Properties are written in the same order and under the same names that fromJson reads, so
     * the output parses back through the options table.
     */
    override fun toJson(writer: JsonWriter, value_: OrderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("date_create")
        stringAdapter.toJson(writer, value_.dateCreate)
        writer.name("blocking_time")
        stringAdapter.toJson(writer, value_.blockingTime)
        writer.name("status_id")
        stringAdapter.toJson(writer, value_.statusId)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        doubleAdapter.toJson(writer, value_.oldPrice)
        writer.name("can_rate")
        booleanAdapter.toJson(writer, value_.canRate)
        writer.name("can_edit")
        booleanAdapter.toJson(writer, value_.canEdit)
        writer.name("can_retry")
        // Some JSON names come from differently named properties: can_retry from canRepeat,
        // can_cancel from isCancelable and wait_until from waitTime.
        booleanAdapter.toJson(writer, value_.canRepeat)
        writer.name("can_change_payment")
        booleanAdapter.toJson(writer, value_.canChangePayment)
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("can_cancel")
        booleanAdapter.toJson(writer, value_.isCancelable)
        writer.name("delivery")
        deliveryDtoAdapter.toJson(writer, value_.delivery)
        writer.name("payment")
        orderPaymentDtoAdapter.toJson(writer, value_.payment)
        writer.name("recipient")
        recipientDtoAdapter.toJson(writer, value_.recipient)
        writer.name("partner")
        orderPartnerDtoAdapter.toJson(writer, value_.partner)
        writer.name("sum")
        orderSumDtoAdapter.toJson(writer, value_.sum)
        writer.name("basket")
        // The cart list is written under "basket", the same name fromJson reads it from.
        listOfOrderProductDtoAdapter.toJson(writer, value_.cart)
        writer.name("need_passport")
        booleanAdapter.toJson(writer, value_.isNeedPassport)
        writer.name("track_order")
        booleanAdapter.toJson(writer, value_.isTrackOrder)
        writer.name("partner_code")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.name("current_time")
        stringAdapter.toJson(writer, value_.currentTime)
        writer.name("wait_until")
        stringAdapter.toJson(writer, value_.waitTime)
        writer.name("has_replaces")
        booleanAdapter.toJson(writer, value_.hasReplaces)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("certificate_recipient")
        certificateRecipientDtoAdapter.toJson(writer, value_.certificateRecipient)
        writer.endObject()
    }
}
