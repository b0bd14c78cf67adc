/*
 * Converts the JSON object of order-edit reference lists to and from OrderEditReferencesDto with
 * Moshi. Reading matches each key against a fixed name table, decodes four keys with one shared
 * ReferenceDto list adapter and "hints" with a HintDto list adapter, and records in a bit mask
 * which keys appeared. Writing emits all five keys in table order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.common.HintDto

class OrderEditReferencesDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderEditReferencesDto>() {
    /**
     * A name's position in this table is the index selectName returns, so this order must match
     * the when branches in fromJson: "payment" is 0 and "hints" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payment",
            "for_stock_packer", "additional", "add_params_delivery", "hints")
    /**
     * One adapter serves all four ReferenceDto list fields; the last argument only names a field
     * for Moshi's error messages.
     */
    private val listOfReferenceDtoAdapter: JsonAdapter<List<ReferenceDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ReferenceDto::class.java), emptySet(), "payment")
    private val listOfHintDtoAdapter: JsonAdapter<List<HintDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HintDto::class.java), emptySet(), "hints")

    /**
     * Caches the reflective defaults constructor once a call has looked it up; Volatile makes the
     * stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OrderEditReferencesDto>? = null

    override fun fromJson(reader: JsonReader): OrderEditReferencesDto {
        var payment: List<ReferenceDto>? = null
        var forStockPacker: List<ReferenceDto>? = null
        var additional: List<ReferenceDto>? = null
        var addParamsDelivery: List<ReferenceDto>? = null
        var hints: List<HintDto>? = null
        // All bits start set and each key read clears its own bit, so bits still set mark absent
        // keys; a repeated key clears the same bit again and its later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payment = listOfReferenceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    forStockPacker = listOfReferenceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    additional = listOfReferenceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    addParamsDelivery = listOfReferenceDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    hints = listOfHintDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning every key appeared and the
        // plain constructor can take all values.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return OrderEditReferencesDto(payment,
                    forStockPacker,
                    additional,
                    addParamsDelivery,
                    hints)
        } else {
            // Some key was missing: Kotlin's synthetic constructor takes the mask plus a marker
            // and uses default values for parameters whose bits are still set, e.g. only payment
            // and hints leaves 0xFFFFFFEE, so bits 1 to 3 ask for defaults.
            @Suppress("LocalVariableName") val localConstructor:
                    Constructor<OrderEditReferencesDto> = constructorRef
                    ?: OrderEditReferencesDto::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(payment,
                    forStockPacker,
                    additional,
                    addParamsDelivery,
                    hints,
                    mask0,
                    null)
        }
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OrderEditReferencesDto").append(')') }

    override fun toJson(writer: JsonWriter, value_: OrderEditReferencesDto?) {
        // Null values are rejected; callers needing null must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        listOfReferenceDtoAdapter.toJson(writer, value_.payment)
        writer.name("for_stock_packer")
        listOfReferenceDtoAdapter.toJson(writer, value_.forStockPacker)
        writer.name("additional")
        listOfReferenceDtoAdapter.toJson(writer, value_.additional)
        writer.name("add_params_delivery")
        listOfReferenceDtoAdapter.toJson(writer, value_.addParamsDelivery)
        writer.name("hints")
        listOfHintDtoAdapter.toJson(writer, value_.hints)
        writer.endObject()
    }
}
