/*
 * Converts GetFeedbackVariantsRequest to and from a JSON object whose only key, refs, holds an
 * array of RateVariantDto. Moshi supplies the list adapter once, at construction, so it decides
 * how each element is converted. fromJson skips unknown keys and requires refs to be present and
 * non-null. An empty array gives an empty list and is accepted. toJson writes refs through the
 * same adapter.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.request.rate.RateVariantDto

/**
 * Moshi adapter for [GetFeedbackVariantsRequest].
 */
@Suppress(
    "DEPRECATION",
    "ReplaceGetOrSet",
    "unused",
)
class GetFeedbackVariantsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetFeedbackVariantsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refs")

    /**
     * Types.newParameterizedType passes the RateVariantDto element type to Moshi. A plain List
     * class object cannot express that type after erasure.
     */
    private val listAdapter: JsonAdapter<List<RateVariantDto>> =
        moshi.adapter<List<RateVariantDto>>(Types.newParameterizedType(List::class.java, RateVariantDto::class.java), emptySet(), "refs")

    override fun fromJson(reader: JsonReader): GetFeedbackVariantsRequest {
        var refs: List<RateVariantDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    refs = listAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("refs", "refs", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after the object has closed, so a refs that is still null means the key
        // never appeared.
        return GetFeedbackVariantsRequest(
            refs = refs ?:throw Util.missingProperty("refs", "refs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetFeedbackVariantsRequest?) {
        // A null value throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("refs")
        listAdapter.toJson(writer, value.refs)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("GetFeedbackVariantsRequest")
            .append(')')
            .toString()
    }
}
