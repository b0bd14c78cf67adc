/*
 * Converts JSON objects with code, name and banners keys to BannerGroupDto and back, treating all
 * three as required. Reading collects the values into locals in one pass and fails at once on an
 * explicit JSON null. After the object closes, it also fails on any key that never appeared.
 * Writing emits the three keys in the same order.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Адаптер Moshi для модели [BannerGroupDto].
 */
class BannerGroupDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerGroupDto>() {
    /**
     * Indices 0 to 2 here are the branch values in fromJson's when.
     */
    private val options = JsonReader.Options.of("code", "name", "banners")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Each list element is decoded by the adapter Moshi resolves for BannerDto.
     */
    private val listOfBannerDtoAdapter = moshi.adapter<List<BannerDto>>(
        Types.newParameterizedType(List::class.java, BannerDto::class.java),
        emptySet(),
        "banners"
    )

    override fun fromJson(reader: JsonReader): BannerGroupDto {
        var code: String? = null
        var name: String? = null
        var banners: List<BannerDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding null fails here with the property name, before the rest of
                // the object is read.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> banners = listOfBannerDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banners", "banners", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are only detected now, after the whole object has been consumed; if a key
        // repeated, its last value is the one kept.
        return BannerGroupDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            banners = banners ?: throw Util.missingProperty("banners", "banners", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BannerGroupDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("banners")
        listOfBannerDtoAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 + 14 + 1 characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerGroupDto").append(')')
    }
}
