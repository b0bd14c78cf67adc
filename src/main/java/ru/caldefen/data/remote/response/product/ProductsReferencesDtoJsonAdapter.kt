/*
 * Reads and writes ProductsReferencesDto through two list adapters, one for "stickers" and one for
 * "hints". fromJson records in a bit mask which keys were present. If both were present it calls
 * the primary constructor; otherwise it calls a reflective constructor that applies the class's
 * defaults, cached after the first lookup. toJson always writes both keys.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.common.HintDto

class ProductsReferencesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsReferencesDto>() {

    private val options = JsonReader.Options.of("stickers", "hints")

    private val stickersAdapter = moshi.adapter<List<StickerDto>>(
        Types.newParameterizedType(List::class.java,
        StickerDto::class.java), emptySet(), "stickers"
    )

    private val hintsAdapter = moshi.adapter<List<HintDto>>(
        Types.newParameterizedType(List::class.java,
        HintDto::class.java), emptySet(), "hints"
    )

    /**
     * Volatile makes a constructor cached by one thread visible to the others. Two threads racing
     * here may each do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ProductsReferencesDto>? = null

    override fun toString(): String {
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("ProductsReferencesDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ProductsReferencesDto {
        // Starts with every bit set, where bit 0 stands for stickers and bit 1 for hints. A bit
        // that is still set means that parameter was not read.
        var index = -1
        reader.beginObject()

        var stickers: List<StickerDto>? = null
        var hints: List<HintDto>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    stickers = stickersAdapter.fromJson(reader)
                    index = index and 1.inv()
                }
                1 -> {
                    hints = hintsAdapter.fromJson(reader)
                    index = index and 2.inv()
                }
            }
        }
        reader.endObject()
        // With both bits cleared, -1 loses bits 0 and 1 and becomes -4. If only stickers arrived,
        // index is -2, so bit 1 stays set and hints takes its default.
        return if (index == -4) {
            ProductsReferencesDto(stickers, hints)
        } else {
            // Fields left unset fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<ProductsReferencesDto> = this.constructorRef
                ?: ProductsReferencesDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter that selects this constructor over the
            // primary one.
            localConstructor.newInstance(stickers, hints, index, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductsReferencesDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stickers")
        stickersAdapter.toJson(writer, value_.stickers)

        writer.name("hints")
        hintsAdapter.toJson(writer, value_.hints)

        writer.endObject()
    }
}
