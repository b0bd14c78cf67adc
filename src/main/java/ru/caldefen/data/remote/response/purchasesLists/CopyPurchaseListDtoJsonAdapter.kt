/*
 * Reads the server's reply to a purchase list copy, an object whose one required key id is a
 * string, and writes it back as the same one-key object. fromJson skips every other key, so extra
 * fields in the reply are tolerated.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CopyPurchaseListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CopyPurchaseListDto>() {

    private val options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CopyPurchaseListDto {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id fails here, after the object closes; a null id fails earlier, at the read.
        return CopyPurchaseListDto(id = id ?: throw Util.missingProperty("id", "id", reader))
    }

    override fun toJson(writer: JsonWriter, value: CopyPurchaseListDto?) {
        // A null value is refused before the object is begun.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CopyPurchaseListDto)"
}
