/*
 * Converts SectionDto to and from JSON with one String adapter. fromJson keeps only the "banner"
 * key and skips any other key together with its value. The banner it returns is null when the key
 * is absent. toJson always writes the "banner" key.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SectionDto>() {

    private val options = JsonReader.Options.of("banner")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "banner")

    override fun toString(): String {
        // 32 is only an initial buffer size; the text is GeneratedJsonAdapter(SectionDto).
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("SectionDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SectionDto {
        var banner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated banner key replaces the earlier value, so the last one read wins.
                0 -> banner = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SectionDto(banner)
    }

    override fun toJson(writer: JsonWriter, value_: SectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        stringAdapter.toJson(writer, value_.banner)

        writer.endObject()
    }
}
