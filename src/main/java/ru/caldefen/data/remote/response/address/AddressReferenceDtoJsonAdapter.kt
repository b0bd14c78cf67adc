/*
 * Reads and writes AddressReferenceDto as a JSON object with "code" and "name" strings through
 * Moshi's streaming API. fromJson collects each recognised key into a nullable local, skips any
 * other key, and builds the DTO after endObject. It throws if either key is absent or JSON null.
 * toJson emits both keys in a fixed order, and one String adapter serves both properties.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressReferenceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressReferenceDto>() {
    /**
     * selectName yields 0 for "code" and 1 for "name", matching the branches below, and -1 for an
     * unrecognised key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "code",
            "name",
        )

    /**
     * Shared by both string properties, even though it is requested under the "code" label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    override fun fromJson(reader: JsonReader): AddressReferenceDto {
        var code: String? = null
        var name: String? = null

        reader.beginObject()
        // Keys may arrive in any order, and later duplicates overwrite earlier ones. For example,
        // {"name":"X","code":"Y","code":"Z"} leaves code as "Z".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    code =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "code",
                                "code",
                                reader,
                            )
                1 ->
                    name =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "name",
                                "name",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, so {"code":"A"} fails with missingProperty for name
        // after the whole object has been read.
        return AddressReferenceDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressReferenceDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AddressReferenceDto"})"
}
