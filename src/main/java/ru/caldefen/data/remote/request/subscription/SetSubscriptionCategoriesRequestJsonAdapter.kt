/*
 * Converts SetSubscriptionCategoriesRequest to and from a JSON object with keys id and categories.
 * fromJson accepts the keys in any order, keeps the last value of a repeated key and skips unknown
 * ones, then requires both; toJson writes id first, then categories.
 */
package ru.caldefen.data.remote.request.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetSubscriptionCategoriesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetSubscriptionCategoriesRequest>() {

    /**
     * The index selectName returns is the position in this table: 0 for id, 1 for categories, -1
     * for any other key.
     */
    private val options = JsonReader.Options.of("id", "categories")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subscriptionId")

    /**
     * The element type is built with Types.newParameterizedType, so moshi is asked for an adapter
     * of List of String, not of a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): SetSubscriptionCategoriesRequest {
        var subscriptionId: String? = null
        var categories: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subscriptionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subscriptionId", "id", reader)
                1 -> categories = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty categories array is accepted and gives an empty list; only a missing or null
        // categories key fails.
        return SetSubscriptionCategoriesRequest(
            subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetSubscriptionCategoriesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.subscriptionId)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetSubscriptionCategoriesRequest)"
}
