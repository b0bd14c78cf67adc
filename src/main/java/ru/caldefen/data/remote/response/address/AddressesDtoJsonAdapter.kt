/*
 * Reads and writes an AddressesDto as a JSON object with the keys "list" and "refs", passing each
 * value to an adapter obtained from the supplied Moshi. fromJson gathers both values into nullable
 * locals while it scans the object, so the keys may arrive in any order. It builds the DTO only
 * after the object is closed, which is when a missing key is detected. toJson always writes both
 * keys, "list" first.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class AddressesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressesDto>() {
    /**
     * The order of these strings sets the indexes: selectName returns 0 for "list" and 1 for
     * "refs", which must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "refs")

    /**
     * "items" is the Kotlin property name that error messages report, while the JSON key is
     * "list".
     */
    private val itemsAdapter: JsonAdapter<List<AddressDto>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            AddressDto::class.java
        ), emptySet(), "items")

    private val refsAdapter: JsonAdapter<AddressReferencesDto> =
            moshi.adapter(AddressReferencesDto::class.java, emptySet(), "refs")

    /**
     * The capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AddressesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressesDto {
        var itemsDto: List<AddressDto>? = null
        var refsDto: AddressReferencesDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a key appears twice, the second read overwrites the first, so the last
                    // value wins.
                    itemsDto = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "list",
                        reader
                    )
                }
                1 -> {
                    refsDto = refsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refs",
                        "refs",
                        reader
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AddressesDto(
            items = itemsDto ?: throw Util.missingProperty("items", "list", reader),
            refs = refsDto ?: throw Util.missingProperty("refs", "refs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("refs")
        refsAdapter.toJson(writer, value_.refs)
        writer.endObject()
    }
}
