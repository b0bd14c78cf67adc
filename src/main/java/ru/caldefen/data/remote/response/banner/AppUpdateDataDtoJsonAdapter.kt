/*
 * Converts AppUpdateDataDto to and from a JSON object with Moshi's streaming reader and writer. A
 * shared options table turns the three keys into indexes, and one String adapter handles every
 * field; writing always emits all three keys in the same order.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppUpdateDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateDataDto>() {

    /**
     * Order matters: selectName returns 0, 1 or 2 by position in this list, matching the branches
     * of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform", "version", "store_link")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "platform")

    override fun fromJson(reader: JsonReader): AppUpdateDataDto? {
        var platform: String? = null
        var version: String? = null
        var storeLink: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A key that never appears leaves its variable null, and a key that appears twice
            // keeps its later value.
            when (reader.selectName(options)) {
                0 -> platform = stringAdapter.fromJson(reader)
                1 -> version = stringAdapter.fromJson(reader)
                2 -> storeLink = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unmatched name (-1), both the name and its value are skipped so the
                    // reader moves on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AppUpdateDataDto(
                platform = platform,
                version = version,
                storeLink = storeLink
        )
    }

    override fun toJson(writer: JsonWriter, value: AppUpdateDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("platform")
        stringAdapter.toJson(writer, value.platform)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("store_link")
        stringAdapter.toJson(writer, value.storeLink)

        writer.endObject()
    }

    override fun toString(): String {
        return """GeneratedJsonAdapter(AppUpdateDataDto)"""
    }
}
