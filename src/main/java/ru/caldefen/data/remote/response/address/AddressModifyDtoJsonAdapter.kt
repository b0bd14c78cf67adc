/*
 * Converts between AddressModifyDto and a JSON object holding an integer "id" and a string
 * "action", using Moshi's streaming reader and writer. fromJson matches each key against the
 * options table and passes its value to the Int or String adapter taken from Moshi at
 * construction. It builds the DTO only after the whole object has been read. toJson writes the
 * same two keys back in a fixed order, and both properties are required and non-null in both
 * directions.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressModifyDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressModifyDto>() {
    /**
     * Key order here fixes the indices that selectName returns: 0 for "id" and 1 for "action".
     * Reordering these keys means updating the branches of the when in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "action",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "action",
        )

    override fun fromJson(reader: JsonReader): AddressModifyDto {
        // These locals stay null until their key is seen, so a null after the loop means the key
        // was absent. A repeated key overwrites the earlier value.
        var id: Int? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a key that is present fails here at once with unexpectedNull. A
                // key that is missing is reported only after the object ends.
                0 ->
                    id =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                1 ->
                    action =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "action",
                                "action",
                                reader,
                            )
                -1 -> {
                    // An unrecognised key is consumed together with its value, however deeply
                    // nested, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressModifyDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressModifyDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AddressModifyDto"})"
}
