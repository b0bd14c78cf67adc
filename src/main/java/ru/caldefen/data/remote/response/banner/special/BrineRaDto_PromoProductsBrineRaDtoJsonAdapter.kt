/*
 * Converts the promo products banner to and from PromoProductsBrineRaDto with Moshi. It works like
 * the products banner adapter, except that "data" is a JSON array decoded by a list adapter into
 * DataPromoProductsBrineRaDto elements. fromJson fills three nullable locals while walking the
 * object and rejects a JSON null as soon as it appears. After the object closes, it throws for the
 * first required key that never appeared. toJson writes i, type and data in that order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.PromoProductsBrineRaDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDto.PromoProductsBrineRaDto.DataPromoProductsBrineRaDto

/**
 * Adapter for PromoProductsBrineRaDto, which differs from the products banner in that "data"
 * holds a list of DataPromoProductsBrineRaDto rather than one object.
 */
class BrineRaDto_PromoProductsBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoProductsBrineRaDto>() {

    /**
     * The branch indexes in fromJson follow this order: 0 is "i", 1 is "type" and 2 is "data".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "i",
        "type",
        "data"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "i"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    /**
     * Types.newParameterizedType builds the list type, so Moshi supplies a collection adapter that
     * decodes each array element with the DataPromoProductsBrineRaDto adapter.
     */
    private val dataListAdapter: JsonAdapter<List<DataPromoProductsBrineRaDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DataPromoProductsBrineRaDto::class.java
            ),
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): PromoProductsBrineRaDto {
        // Null here means the key has not been seen yet. If it is still null after the loop,
        // missingProperty is thrown.
        var position: Int? = null
        var type: String? = null
        var data: List<DataPromoProductsBrineRaDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "i", "i", reader
                        )
                    }
                    position = value
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "type", "type", reader
                        )
                    }
                    type = value
                }
                2 -> {
                    // An empty array [] is accepted and yields an empty list; only a JSON null or
                    // an absent key fails.
                    val value = dataListAdapter.fromJson(reader)
                    if (value == null) {
                        // The error reports the property as "data_" and the key as "data".
                        throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                    data = value
                }
                -1 -> {
                    // An unrecognised key is skipped name first and then value, whatever shape the
                    // value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"i":1,"type":"promo"} passes the checks for i and type, then fails at data
        // with missingProperty.
        if (position == null) {
            throw Util.missingProperty(
                "i", "i", reader
            )
        }
        if (type == null) {
            throw Util.missingProperty(
                "type", "type", reader
            )
        }
        if (data == null) {
            throw Util.missingProperty(
                "data_", "data", reader
            )
        }
        return PromoProductsBrineRaDto(
            i = position,
            type = type,
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, dto: PromoProductsBrineRaDto?) {
        // A null DTO throws instead of being written as JSON null; wrapping the adapter with
        // nullSafe() allows null.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("i")
        intAdapter.toJson(writer, dto.i)

        writer.name("type")
        stringAdapter.toJson(writer, dto.type)

        writer.name("data")
        dataListAdapter.toJson(writer, dto.data)

        writer.endObject()
    }

    /**
     * The argument is only an initial capacity; the string built is
     * GeneratedJsonAdapter(BrineRaDto.PromoProductsBrineRaDto).
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("BrineRaDto.PromoProductsBrineRaDto")
        append(')')
    }
}
