/*
 * Converts GetBrineRaMapRequest to and from JSON, mapping the id property to key id and index to
 * the short key i. Reading loops over the object's names, dispatches by position in the options
 * table and skips unknown names together with their values. The object is built only once its end
 * is read, so an absent key is reported there, while a null value is reported where it was read.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes GetBrineRaMapRequest; both keys are required.
 */
class GetBrineRaMapRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBrineRaMapRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "i")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Index uses the primitive int adapter, so i must be a JSON number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "index")

    override fun fromJson(reader: JsonReader): GetBrineRaMapRequest {
        reader.beginObject()
        var id: String? = null
        var index: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Errors here name both the property index and the JSON key i, which helps when
                // matching messages to payloads.
                1 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "i", reader)
            }
        }
        reader.endObject()
        return GetBrineRaMapRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            index = index ?: throw Util.missingProperty("index", "i", reader)
        )
    }

    override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("GetBrineRaMapRequest")
        .append(')') }

    /**
     * Writes id before i; a null value_ throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetBrineRaMapRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("i")
        intAdapter.toJson(writer, value_.index)
        writer.endObject()
    }
}
