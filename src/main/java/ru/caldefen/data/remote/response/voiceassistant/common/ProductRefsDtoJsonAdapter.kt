/*
 * Converts ProductRefsDto to and from JSON with Moshi, passing each list to a list adapter taken
 * from the Moshi instance at construction. Reading walks the object's keys once, matches them
 * against a prebuilt options table and stores each matched list in a local variable, then builds
 * the DTO after the closing brace. Both properties are nullable, so a missing key simply leaves
 * that list null. Writing emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.voiceassistant.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.product.StickerDto

class ProductRefsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRefsDto>() {

    /**
     * The order here fixes what selectName returns: 0 means "hints" and 1 means "stickers".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hints", "stickers")

    private val hintsAdapter: JsonAdapter<List<HintDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HintDto::class.java),
                emptySet(), "hintVas")

    private val stickersAdapter: JsonAdapter<List<StickerDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StickerDto::class.java),
                emptySet(), "stickers")

    override fun fromJson(reader: JsonReader): ProductRefsDto {
        var hints: List<HintDto>? = null
        var stickers: List<StickerDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins,
                    // and the result is stored without any null check.
                    hints = hintsAdapter.fromJson(reader)
                }
                1 -> {
                    stickers = stickersAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductRefsDto(hints, stickers)
    }

    override fun toJson(writer: JsonWriter, value: ProductRefsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hints")
        hintsAdapter.toJson(writer, value.hintVas)
        writer.name("stickers")
        stickersAdapter.toJson(writer, value.stickers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ProductRefsDto" + ")"
    }
}
