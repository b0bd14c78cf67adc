/*
 * Maps AddressReferencesDto to a JSON object with one key, "add_params_delivery". The value under
 * that key is parsed and written by the nested AddressReferenceDto adapter obtained from Moshi.
 * fromJson ignores every other key and fails if the nested object is absent or JSON null. toJson
 * writes the key on every call.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressReferencesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressReferencesDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "add_params_delivery",
        )

    /**
     * Resolved once at construction. Nested parsing rules and nested errors come from whichever
     * adapter Moshi returns for AddressReferenceDto.
     */
    private val addressReferenceDtoAdapter: JsonAdapter<AddressReferenceDto> =
        moshi.adapter(
            AddressReferenceDto::class.java,
            emptySet(),
            "addParamsDelivery",
        )

    override fun fromJson(reader: JsonReader): AddressReferencesDto {
        var addParamsDelivery: AddressReferenceDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With a single option, selectName returns 0 for the delivery key and -1 for anything
            // else.
            when (reader.selectName(options)) {
                // Errors name both the Kotlin property and the JSON key, because the two differ
                // here. If the key repeats, the last parsed object is kept.
                0 ->
                    addParamsDelivery =
                        addressReferenceDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "addParamsDelivery",
                                "add_params_delivery",
                                reader,
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressReferencesDto(
            addParamsDelivery =
                addParamsDelivery
                    ?: throw Util.missingProperty("addParamsDelivery", "add_params_delivery", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressReferencesDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("add_params_delivery")
        addressReferenceDtoAdapter.toJson(writer, value_.addParamsDelivery)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AddressReferencesDto"})"
}
