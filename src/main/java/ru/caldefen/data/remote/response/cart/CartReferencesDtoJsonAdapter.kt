/*
 * Converts CartReferencesDto to and from JSON with Moshi's streaming API. Two list adapters are
 * resolved from Moshi at construction: one list-of-ReferenceDto adapter is reused for four keys
 * and the other handles hints. fromJson fills local variables key by key and builds the DTO after
 * the object ends, while toJson emits the five keys in the same order as the options table.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.response.common.HintDto

class CartReferencesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartReferencesDto>() {

    /**
     * Branch numbers in fromJson are positions in this list, so its order must match the when in
     * fromJson exactly.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payment",
            "for_stock_packer",
            "additional",
            "add_params_delivery",
            "hints",
        )

    /**
     * This single adapter decodes payment, for_stock_packer, additional and add_params_delivery
     * alike.
     */
    private val nullableListOfReferenceDtoAdapter: JsonAdapter<List<ReferenceDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReferenceDto::class.java),
            emptySet(),
            "payment",
        )

    private val nullableListOfHintDtoAdapter: JsonAdapter<List<HintDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HintDto::class.java),
            emptySet(),
            "hints",
        )

    override fun fromJson(reader: JsonReader): CartReferencesDto {
        var payment: List<ReferenceDto>? = null
        var forStockPacker: List<ReferenceDto>? = null
        var additional: List<ReferenceDto>? = null
        var addParamsDelivery: List<ReferenceDto>? = null
        var hints: List<HintDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"hints":[],"foo":true}, hints gets index 4 and an empty list, foo gets -1 and
            // is discarded, and the other four lists remain null; a duplicated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> payment = nullableListOfReferenceDtoAdapter.fromJson(reader)
                1 -> forStockPacker = nullableListOfReferenceDtoAdapter.fromJson(reader)
                2 -> additional = nullableListOfReferenceDtoAdapter.fromJson(reader)
                3 -> addParamsDelivery = nullableListOfReferenceDtoAdapter.fromJson(reader)
                4 -> hints = nullableListOfHintDtoAdapter.fromJson(reader)
                -1 -> {
                    // A -1 result leaves the unknown name unconsumed, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CartReferencesDto(
            payment = payment,
            forStockPacker = forStockPacker,
            additional = additional,
            addParamsDelivery = addParamsDelivery,
            hints = hints,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartReferencesDto?) {
        // A null DTO cannot be written here; null list fields are still written, and the writer
        // omits those pairs unless serializeNulls is on.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payment")
        nullableListOfReferenceDtoAdapter.toJson(writer, value_.payment)
        writer.name("for_stock_packer")
        nullableListOfReferenceDtoAdapter.toJson(writer, value_.forStockPacker)
        writer.name("additional")
        nullableListOfReferenceDtoAdapter.toJson(writer, value_.additional)
        writer.name("add_params_delivery")
        nullableListOfReferenceDtoAdapter.toJson(writer, value_.addParamsDelivery)
        writer.name("hints")
        nullableListOfHintDtoAdapter.toJson(writer, value_.hints)
        writer.endObject()
    }

    /**
     * 39 characters fit exactly: 21 for the prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CartReferencesDto").append(')')
    }
}
