/*
 * Reads and writes BasketSumDto as a JSON object with keys quantity and sum, using Int and Double
 * adapters taken from the given Moshi. fromJson records in mask0 whether sum appeared, then builds
 * the object through the plain constructor or through a defaults-aware constructor that is looked
 * up once and kept in constructorRef.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BasketSumDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BasketSumDto>() {

    /**
     * The order of names fixes what selectName returns: 0 for quantity, 1 for sum, -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quantity", "sum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "quantity"
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(),
        "sum"
    )
    /**
     * Looked up on the first read that lacks sum and reused afterwards; volatile so other threads
     * see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<BasketSumDto>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BasketSumDto)"
    }

    override fun fromJson(reader: JsonReader): BasketSumDto {
        var localConstructor: Constructor<BasketSumDto>? = constructorRef
        var quantity: Int? = null
        var sum: Double? = 0.0
        // All bits set means every defaulted argument is still missing; bit 1 stands for sum, the
        // second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here at once; a key that never appears is reported as
                    // missing after the loop.
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity", "quantity",
                        reader
                    )
                }
                1 -> {
                    sum = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sum", "sum",
                        reader
                    )
                    // Clears bit 1: -1 and 0xfffffffd gives -3, which marks sum as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: use the primary constructor directly
        if (mask0 == 0xfffffffd.toInt()) {
            return BasketSumDto(
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                sum = sum as Double
            )
        }
        // Example: {"quantity":2} leaves mask0 at -1, so this constructor gets mask -1 with a null
        // marker and puts in sum = 0.0 itself.
        return if (localConstructor == null) {
            localConstructor = BasketSumDto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
            localConstructor!!
        } else {
            localConstructor!!
        }.newInstance(
            quantity
                ?: throw Util.missingProperty("quantity", "quantity", reader),
            sum, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketSumDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("sum")
        doubleAdapter.toJson(writer, value_.sum)
        writer.endObject()
    }
}
