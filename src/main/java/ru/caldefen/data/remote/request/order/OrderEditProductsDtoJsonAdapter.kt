/*
 * Converts OrderEditProductsDto to and from JSON with Moshi, handing string and double values to
 * adapters obtained once at construction. Reading records which of the three known keys appeared
 * in a bit mask. When all three appeared it builds the object directly; otherwise it goes through
 * the Kotlin defaults constructor, so absent fields take the data class defaults. Writing always
 * emits all three keys.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderEditProductsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderEditProductsDto>() {

    /**
     * Index order here matches the when branches in fromJson: 0 is id, 1 is measure, 2 is
     * quantity.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "measure", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "quantity")

    /**
     * The defaults constructor is looked up by reflection on first need and cached, and volatile
     * makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<OrderEditProductsDto>? = null

    override fun fromJson(reader: JsonReader): OrderEditProductsDto {
        var id: String? = null
        var measure: String? = null
        var quantity: Double? = 0.0
        // Each bit starts set, meaning use the default, and bits 0, 1 and 2 are cleared when id,
        // measure and quantity are read. With only id present, the mask ends at -2, so measure and
        // quantity fall back to their defaults.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure", "measure", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                    mask = mask and 4.inv()
                }
            }
        }

        reader.endObject()
        // -8 is -1 with the three low bits cleared, meaning every field was read, so all locals
        // hold parsed values.
        if (mask == -8) {
            return OrderEditProductsDto(
                id = id ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                measure = measure ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
                quantity = quantity!!
            )
        } else {
            val localConstructor: Constructor<OrderEditProductsDto> = constructorRef ?: OrderEditProductsDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(id, measure, quantity, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, dto: OrderEditProductsDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.id)
        writer.name("measure")
        stringAdapter.toJson(writer, dto.measure)
        writer.name("quantity")
        doubleAdapter.toJson(writer, dto.quantity)
        writer.endObject()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("OrderEditProductsDto").append(')')
        return sb.toString()
    }
}
