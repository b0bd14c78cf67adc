/*
 * Converts SydaDorReferencesDto to and from JSON through its single optional "payment" key.
 * fromJson records in a bitmask whether the key appeared. If it did, fromJson calls the
 * constructor directly; otherwise it uses the Kotlin default-arguments constructor, looked up by
 * reflection and cached. toJson writes the key through the same list adapter.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.cart.ReferenceDto

/**
 * JSON adapter for [SydaDorReferencesDto].
 */
class SydaDorReferencesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SydaDorReferencesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payment")

    private val paymentAdapter: JsonAdapter<List<ReferenceDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReferenceDto::class.java),
        emptySet(), "payment"
    )

    @Volatile
    private var constructorRef: Constructor<SydaDorReferencesDto>? = null

    override fun fromJson(reader: JsonReader): SydaDorReferencesDto {
        var payment: List<ReferenceDto>? = null
        // Bit 0 is cleared once "payment" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    payment = paymentAdapter.fromJson(reader)
                    // Starting from -1, with all bits set, clearing bit 0 leaves -2, the value
                    // checked after the loop.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means payment was present, even as JSON null, so the ordinary constructor takes the
        // read value.
        if (mask0 == -2) {
            return SydaDorReferencesDto(
                payment = payment
            )
        }
        // Missing values fall back to the defaults through the synthetic constructor.
        val localConstructor: Constructor<SydaDorReferencesDto> = this.constructorRef
            ?: SydaDorReferencesDto::class.java.getDeclaredConstructor(
                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Passing mask -1 leaves bit 0 set, which tells the synthetic constructor to apply the
        // declared default for payment; the trailing null fills the marker parameter.
        return localConstructor.newInstance(payment, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: SydaDorReferencesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.endObject()
    }

    /**
     * Capacity 45 is the exact length of "GeneratedJsonAdapter(SydaDorReferencesDto)".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("SydaDorReferencesDto")
        append(')')
    }
}
