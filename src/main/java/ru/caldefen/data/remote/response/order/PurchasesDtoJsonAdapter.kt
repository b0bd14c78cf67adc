/*
 * Converts a purchases response between JSON and PurchasesDto with Moshi, mapping the keys items,
 * future and paging onto the purchases, future and paging properties. fromJson reads the keys in
 * any order through three delegate adapters built once, records in a bit mask which keys appeared,
 * then calls either the plain constructor or a cached default-argument constructor. toJson writes
 * all three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.common.PagingDto
import java.lang.reflect.Constructor

class PurchasesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchasesDto>() {
    /**
     * Key order sets the indices selectName returns, which match the when branches and the mask
     * bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "items",
        "future",
        "paging",
    )

    private val purchasesAdapter: JsonAdapter<List<PurchaseDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseDto::class.java),
            emptySet(), "purchases")

    private val futureAdapter: JsonAdapter<PurchaseFutureDto?> =
        moshi.adapter(PurchaseFutureDto::class.java, emptySet(), "future")

    private val pagingAdapter: JsonAdapter<PagingDto?> =
        moshi.adapter(PagingDto::class.java, emptySet(), "paging")

    @Volatile
    private var constructorRef: Constructor<PurchasesDto>? = null

    /**
     * Capacity 34 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PurchasesDto").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchasesDto {
        var purchases: List<PurchaseDto>? = null
        var future: PurchaseFutureDto? = null
        var paging: PagingDto? = null
        // Each key read clears its bit (items 0, future 1, paging 2), so a bit still set marks an
        // absent key.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    purchases = purchasesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    future = futureAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    paging = pagingAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffff8.toInt()) {
            return PurchasesDto(
                purchases = purchases,
               future = future,
                paging = paging,
            )
        } else {
            // A key was missing, so Kotlin's default-argument constructor applies the declared
            // default wherever a bit is still set: reading only items leaves 0xfffffffe, so future
            // and paging take their defaults. The constructor lookup is cached, and threads racing
            // here store the same one.
            val localConstructor: Constructor<PurchasesDto> = this.constructorRef ?:
            PurchasesDto::class.java.getDeclaredConstructor(List::class.java,
                PurchaseFutureDto::class.java, PagingDto::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(purchases,future,paging,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchasesDto?) {
        if (value == null) {
            // Nulls are rejected here; a nullSafe wrapper deals with them before this adapter is
            // reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        purchasesAdapter.toJson(writer, value.purchases)
        writer.name("future")
        futureAdapter.toJson(writer, value.future)
        writer.name("paging")
        pagingAdapter.toJson(writer, value.paging)
        writer.endObject()
    }
}
