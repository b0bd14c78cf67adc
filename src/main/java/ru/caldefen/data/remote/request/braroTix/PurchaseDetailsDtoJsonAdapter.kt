/*
 * Maps PurchaseDetailsDto to and from a JSON object with keys "article", "quantity" and "measure".
 * fromJson collects the three values in nullable locals while walking the object and builds the
 * DTO only after the object is closed and every key has been seen. toJson writes the three fields
 * in the same order.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseDetailsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("article", "quantity", "measure")

    /**
     * This one String adapter serves both article and measure, since only the type and the empty
     * qualifier set pick the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "article",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "quantity",
    )

    /**
     * Key order does not matter. For {"measure":"kg","article":"A1","quantity":2.5}, indices 2, 0
     * and 1 fill the locals and the result is PurchaseDetailsDto("A1", 2.5, "kg"). Without
     * "measure", the missingProperty check throws after endObject.
     */
    override fun fromJson(reader: JsonReader): PurchaseDetailsDto {
        var article: String? = null
        var quantity: Double? = null
        var measure: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> article = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("article", "article", reader)
                1 -> quantity = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> measure = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("measure", "measure", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PurchaseDetailsDto(
            article = article ?: throw Util.missingProperty("article", "article", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PurchaseDetailsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("article")
        stringAdapter.toJson(writer, value.article)

        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)

        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 40 is the exact output length: 21 characters of prefix, 18 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(40)
            .append("GeneratedJsonAdapter(")
            .append("PurchaseDetailsDto")
            .append(')')
            .toString()
    }
}
