/*
 * Converts GetCityDetailsRequest to and from a JSON object with one string key, id. fromJson reads
 * the keys in one pass, decodes id with a String adapter obtained from Moshi at construction, and
 * skips every other key with its value. A missing id, or an id given as JSON null, ends in a Util
 * exception that names both the property and the JSON key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GetCityDetailsRequest].
 */
@Suppress(
    "DEPRECATION",
    "ReplaceGetOrSet",
    "unused",
)
class GetCityDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCityDetailsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): GetCityDetailsRequest {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"id":"5","x":1}, selectName returns 0 and then -1. The first call stores "5",
            // and the second call skips "x" and its value 1.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetCityDetailsRequest(
            id = id ?:throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCityDetailsRequest?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("GetCityDetailsRequest")
            .append(')')
            .toString()
    }
}
