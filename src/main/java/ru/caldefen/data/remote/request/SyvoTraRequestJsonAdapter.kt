/*
 * Reads a JSON object into SyvoTraRequest by matching only the key page and skipping all other
 * keys, and writes it back as a one-key object. A missing page and an explicit null both yield
 * page null, so reading never fails on that key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes SyvoTraRequest, a single optional page number.
 */
class SyvoTraRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyvoTraRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "page",
        )

    /**
     * Uses the boxed Int type so that the adapter can carry null.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "page",
        )

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("SyvoTraRequest").append(')')
        }

    override fun fromJson(
        reader: JsonReader,
    ): SyvoTraRequest {
        var page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: "page": null stores null, and a repeated key keeps
                // the last value.
                0 -> page = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SyvoTraRequest(
            page = page,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SyvoTraRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        // A null page is handed to the writer as a null value; whether the key then appears
        // depends on the writer's serializeNulls setting.
        integerAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
