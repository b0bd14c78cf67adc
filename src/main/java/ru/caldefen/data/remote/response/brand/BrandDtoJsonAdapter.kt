/*
 * Reads a brand object whose code and name are required strings and whose pic may be absent or
 * null, and writes it back in the order code, name, pic. fromJson fills three locals from the keys
 * it recognises, skipping others, and checks the required two only after the object ends.
 */
package ru.caldefen.data.remote.response.brand

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes BrandDto with the wire names of its annotations.
 */
class BrandDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BrandDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "pic")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * pic uses a separate nullable String adapter, so a JSON null is stored as null instead of
     * failing like code and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pic")

    override fun fromJson(reader: JsonReader): BrandDto {
        var code: String? = null
        var name: String? = null
        var pic: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> pic = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // pic needs no check: absent and null both give null, the same as the constructor default.
        return BrandDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pic = pic
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrandDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // A null pic is written as a null value; with a writer that does not serialize nulls, the
        // pic name is dropped and the key is left out.
        writer.name("pic")
        nullableStringAdapter.toJson(writer, value_.pic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrandDto)"
}
