/*
 * Turns GalbeRenDto into JSON and back through Moshi's streaming reader and writer, using delegate
 * adapters fetched from Moshi at construction. fromJson collects values in nullable locals and
 * builds the DTO only after the closing brace, so keys may arrive in any order. Every field is
 * required and non-null, so an explicit null or an absent key throws.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalbeRenDto>() {
    /**
     * Each name's position here is the index selectName returns, so 0 is id and 4 is
     * products_second; reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "price",
            "products_first",
            "products_second",
        )

    /**
     * One String delegate serves both id and name; the last argument names the field when Moshi
     * reports a failed lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * javaPrimitiveType yields the primitive double class, so price is read and written as a plain
     * JSON number.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType!!,
            emptySet(),
            "price",
        )
    /**
     * Both product groups share this delegate because they have the same type.
     */
    private val productDtoAdapter: JsonAdapter<GalbeRenProductDto> =
        moshi.adapter(
            GalbeRenProductDto::class.java,
            emptySet(),
            "productsFirst",
        )

    override fun fromJson(reader: JsonReader): GalbeRenDto {
        reader.beginObject()
        // Null in these locals means the key has not been seen yet, which works because no field
        // accepts a null value.
        var id: String? = null
        var name: String? = null
        var price: Double? = null
        var productsFirst: GalbeRenProductDto? = null
        var productsSecond: GalbeRenProductDto? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null, as in {"id": null}, fails here at once with an error
                    // naming the property and the key.
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("name", "name", reader)
                }

                2 -> {
                    price =
                        doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "price",
                                "price",
                                reader,
                            )
                }

                3 -> {
                    productsFirst =
                        productDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "productsFirst",
                                "products_first",
                                reader,
                            )
                }

                4 -> {
                    productsSecond =
                        productDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "productsSecond",
                                "products_second",
                                reader,
                            )
                }

                -1 -> {
                    // selectName leaves an unknown name unread, so both calls are needed to drop
                    // the key and its value, letting extra fields pass without breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws; for
        // example, a body without products_second fails with an error naming productsSecond and
        // products_second.
        return GalbeRenDto(
            id =
                id
                    ?: throw
                    missingProperty(
                        "id",
                        "id",
                        reader,
                    ),
            name =
                name
                    ?: throw
                    missingProperty(
                        "name",
                        "name",
                        reader,
                    ),
            price =
                price
                    ?: throw
                    missingProperty(
                        "price",
                        "price",
                        reader,
                    ),
            productsFirst =
                productsFirst
                    ?: throw
                    missingProperty(
                        "productsFirst",
                        "products_first",
                        reader,
                    ),
            productsSecond =
                productsSecond
                    ?: throw
                    missingProperty(
                        "productsSecond",
                        "products_second",
                        reader,
                    ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalbeRenDto?,
    ) {
        // Writing null is refused; callers that need it wrap this adapter with nullSafe, as the
        // message says.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All five keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        doubleAdapter.toJson(writer, value.price)
        writer.name("products_first")
        productDtoAdapter.toJson(writer, value.productsFirst)
        writer.name("products_second")
        productDtoAdapter.toJson(writer, value.productsSecond)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(GalbeRenDto), so the builder never has to
     * grow.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("GalbeRenDto").append(')')
        }
}
