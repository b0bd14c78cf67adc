/*
 * Reads and writes WarningDto as a JSON object with nullable string fields "message" and "code".
 * An absent key leaves its field null, so no presence tracking or constructor defaults are needed,
 * and unknown keys are skipped along with their values. toJson writes both names in a fixed order.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WarningDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WarningDto>() {

    /**
     * The order here sets the 0 and 1 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "code")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String = "GeneratedJsonAdapter(WarningDto)"

    override fun fromJson(reader: JsonReader): WarningDto {
        reader.beginObject()

        var messageValue: String? = null
        var codeValue: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageValue = stringAdapter.fromJson(reader)
                1 -> codeValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // The name and then the value are consumed, so the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A duplicate key keeps the last value read.
        return WarningDto(
            message = messageValue,
            code = codeValue
        )
    }

    override fun toJson(writer: JsonWriter, dto: WarningDto?) {
        if (dto == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("message")
        stringAdapter.toJson(writer, dto.message)

        writer.name("code")
        stringAdapter.toJson(writer, dto.code)

        writer.endObject()
    }
}
