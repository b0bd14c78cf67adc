/*
 * Converts between a JSON object with "basket" and "cnt" keys and SumDto, using Moshi adapters for
 * the Double and Int values. fromJson reads the object's keys in a single pass and keeps what it
 * finds in nullable locals. It builds SumDto only after the object closes, so key order in the
 * input does not matter. toJson writes both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.zalmelia.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SumDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SumDto>() {
    /**
     * The index order matters here: selectName returns 0 for "basket" and 1 for "cnt", and the
     * when branches below rely on that.
     */
    private val options = JsonReader.Options.of("basket", "cnt")

    private val basketAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "basket")

    private val cntAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "cnt")

    override fun fromJson(reader: JsonReader): SumDto {
        var basket: Double? = null
        var cnt: Int? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // basket was declared non-null, so fail if we see a null value.
                    basket = basketAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "basket",
                        "basket",
                        reader
                    )
                }

                1 -> {
                    // cnt was declared non-null, so fail if we see a null value.
                    cnt = cntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cnt",
                        "cnt",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is consumed with its whole value, so extra response fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key was absent, parsing fails here, and the error names both the property and
        // the JSON key.
        return SumDto(
            basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
            cnt = cnt ?: throw Util.missingProperty("cnt", "cnt", reader)
        )
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("SumDto").append(')')
    }

    /**
     * Null is rejected here, so a caller that needs null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SumDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value.basket)
        writer.name("cnt")
        cntAdapter.toJson(writer, value.cnt)
        writer.endObject()
    }
}
