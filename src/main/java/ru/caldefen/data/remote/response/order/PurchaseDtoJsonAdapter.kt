/*
 * Decodes and encodes the JSON object for PurchaseDto with Moshi, mapping the snake_case names to
 * the Kotlin properties. fromJson reads the object one name at a time, sends each value to a typed
 * delegate adapter, and clears a bit in an int mask for each optional parameter it meets. If every
 * optional name was present, the primary constructor is called directly. Otherwise a reflective
 * constructor is given the mask, so that each parameter that was not read takes its declared
 * default. toJson writes all nine names through the same delegates.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class PurchaseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseDto>() {
    /**
     * The order of these names fixes the index that selectName returns, so each entry must stay in
     * step with the branch of the same number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "date_create",
        "status_id",
        "can_retry",
        "price",
        "address",
        "bonuses",
        "delivery_title",
        "basket"
    )

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * This non-null String delegate also decodes status_id and address, and idAdapter also serves
     * delivery_title, because each pair has the same type.
     */
    private val dateCreateAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "dateCreate")

    private val canRepeatAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canRepeat")

    private val priceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    private val bonusesAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "bonuses")

    private val cartAdapter: JsonAdapter<List<PurchaseProductDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductDto::class.java),
            emptySet(), "cart")

    @Volatile
    private var constructorCache: Constructor<PurchaseDto>? = null

    override fun fromJson(reader: JsonReader): PurchaseDto? {
        var id: String? = null
        var dateCreate: String? = null
        var statusId: String? = null
        // This starts as false so that the primitive constructor slot gets a value even when
        // can_retry is absent. The default then comes from the mask bit.
        var canRepeat: Boolean? = false
        var price: Double? = null
        var address: String? = null
        var bonuses: Float? = null
        var deliveryType: String? = null
        var cart: List<PurchaseProductDto>? = null
        // Bit n stands for parameter n, in constructor order. It starts with all bits set and is
        // cleared when that name is read. A repeated name overwrites the value, and its bit stays
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                // date_create clears no bit because it has no default. Its absence is reported
                // after the loop as a missing property.
                1 -> dateCreate = dateCreateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateCreate", "date_create", reader)
                2 -> {
                    statusId = dateCreateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusId", "status_id", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    canRepeat = canRepeatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canRepeat", "can_retry", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    price = priceAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    address = dateCreateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bonuses = bonusesAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    deliveryType = idAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    cart = cartAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> { // Unknown name, skip it.
                    // selectName does not consume a name it could not match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe02 is -1 with bits 0 and 2 to 8 cleared. Only bit 1 (dateCreate) stays set. For
        // example, a body with only date_create and status_id gives 0xfffffffb, so decoding takes
        // the reflective path.
        if (mask == 0xfffffe02.toInt()) { // All parameters are present.
            return PurchaseDto(
                id = id,
                dateCreate = dateCreate ?: throw Util.missingProperty("dateCreate", "date_create",
                    reader),
                statusId = statusId as String,
                canRepeat = canRepeat!!,
                price = price,
                address = address as String,
                bonuses = bonuses,
                deliveryType = deliveryType,
                cart = cart
            )
        } else {
            // The parameter list is the primary constructor's nine types, followed by the int mask
            // and the marker type. It has to match the constructor that takes defaults.
            val localConstructor: Constructor<PurchaseDto> =
                this.constructorCache
                    ?: PurchaseDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Double::class.javaObjectType,
                    String::class.java,
                    Float::class.javaObjectType, String::class.java,
                    List::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorCache = it
                }
            // Each bit still set in mask makes that argument fall back to its default. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                dateCreate ?: throw Util.missingProperty("dateCreate", "date_create", reader),
                statusId,
                canRepeat,
                price,
                address,
                bonuses,
                deliveryType,
                cart,
                mask,
                null
            )

        }

    }

    /**
     * A null value is rejected rather than written. Names are always emitted in this fixed order.
     */
    override fun toJson(writer: JsonWriter, dto: PurchaseDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, dto.id)

        writer.name("date_create")
        dateCreateAdapter.toJson(writer, dto.dateCreate)
        writer.name("status_id")
        dateCreateAdapter.toJson(writer, dto.statusId)
        writer.name("can_retry")
        canRepeatAdapter.toJson(writer, dto.canRepeat)
        writer.name("price")
        priceAdapter.toJson(writer, dto.price)
        writer.name("address")
        dateCreateAdapter.toJson(writer, dto.address)
        writer.name("bonuses")
        bonusesAdapter.toJson(writer, dto.bonuses)
        writer.name("delivery_title")
        idAdapter.toJson(writer, dto.deliveryType)
        writer.name("basket")
        cartAdapter.toJson(writer, dto.cart)
        writer.endObject()
    }

    /**
     * The result is a fixed label naming the adapter's type. 33 is the initial capacity of the
     * builder.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PurchaseDto").append(')') }
    }
}
