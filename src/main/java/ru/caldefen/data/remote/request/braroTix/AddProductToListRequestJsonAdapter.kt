/*
 * Converts AddProductToListRequest to and from a JSON object with the keys id, article, quantity
 * and measure. Reading fills one nullable local per property and checks all four once the object
 * is closed. Writing emits the keys in a fixed order. One String adapter serves id, article and
 * measure, and a Double adapter serves quantity.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProductToListRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddProductToListRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so reordering these
     * names means renumbering the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "article", "quantity", "measure")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "quantity")

    /**
     * Keys may come in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): AddProductToListRequest {
        reader.beginObject()
        var id: String? = null
        var article: String? = null
        var quantity: Double? = null
        var measure: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails at once instead of being treated as absent.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    article = stringAdapter.fromJson(reader)
                    if (article == null) {
                        throw Util.unexpectedNull("article", "article", reader)
                    }
                }
                2 -> {
                    quantity = doubleAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                3 -> {
                    measure = stringAdapter.fromJson(reader)
                    if (measure == null) {
                        throw Util.unexpectedNull("measure", "measure", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both its name and
                    // its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so only the first absent key is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (article == null) {
            throw Util.missingProperty("article", "article", reader)
        }
        if (quantity == null) {
            throw Util.missingProperty("quantity", "quantity", reader)
        }
        if (measure == null) {
            throw Util.missingProperty("measure", "measure", reader)
        }
        return AddProductToListRequest(id, article, quantity, measure)
    }

    override fun toJson(writer: JsonWriter, value: AddProductToListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("article")
        stringAdapter.toJson(writer, value.article)
        writer.name("quantity")
        doubleAdapter.toJson(writer, value.quantity)
        writer.name("measure")
        stringAdapter.toJson(writer, value.measure)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 45 is the exact result length: 21 prefix characters, 23 for the class name
        // and 1 for the parenthesis.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("AddProductToListRequest").append(')')
        }
    }
}
