/*
 * Converts AddProductListToCartRequest.Product to and from JSON with Moshi. fromJson matches keys
 * through the options table and treats quantity, measure and article as required. It clears a bit
 * in mask0 for each of id, barcode and pack that it reads. If all three were read, the primary
 * constructor runs; otherwise a constructor found by reflection receives mask0, so the unread ones
 * take their defaults. toJson writes all six keys in a fixed order.
 */
package ru.caldefen.data.remote.request.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddProductListToCartRequest_ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddProductListToCartRequest.Product>() {
    /**
     * selectName returns the index in this list, so 0 is id and 5 is pack, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "quantity", "measure", "article", "barcode", "pack")

    /**
     * Used for id and barcode, which accept JSON null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "quantity")

    /**
     * Used for measure and article; fromJson null-checks its result, so a JSON null for either key
     * throws.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "measure")

    /**
     * Boxed Boolean, so pack may be absent or null; this matches the Boolean object type in the
     * constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isPack")

    /**
     * Filled on the first fromJson that needs defaults and reused after that; Volatile publishes
     * the reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AddProductListToCartRequest.Product>? = null

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("AddProductListToCartRequest.Product").append(')')
    }

    override fun fromJson(reader: JsonReader): AddProductListToCartRequest.Product {
        var id: String? = null
        var quantity: Double? = null
        var measure: String? = null
        var article: String? = null
        var barcode: String? = null
        var isPack: Boolean? = null
        // Only bits 0, 4 and 5 (id, barcode, pack) are cleared; the required fields never touch
        // the mask because a missing one throws instead of defaulting.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                // A JSON null here throws unexpectedNull at once, while a missing key throws
                // missingProperty only when the object is built.
                1 -> {
                    quantity = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader)

                }

                2 -> {
                    measure = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "measure", "measure", reader)

                }

                3 -> {
                    article = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "article", "article", reader)

                }

                4 -> {
                    barcode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    isPack = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted fields (id, barcode, pack) present: call the primary constructor directly
        return if (mask0 == 0xffffffce.toInt()) {
            AddProductListToCartRequest.Product(
                id = id,
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
                article = article ?: throw Util.missingProperty("article", "article", reader),
                barcode = barcode,
                isPack = isPack
            )
        } else {
            // The parameter types must match the declared constructor exactly: a primitive double
            // for quantity, a boxed Boolean for isPack, then the int bitmask and the
            // default-argument marker.
            val localConstructor: Constructor<AddProductListToCartRequest.Product> =
                this.constructorRef ?: AddProductListToCartRequest.Product::class.java.getDeclaredConstructor(
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // quantity is unboxed into the primitive double parameter once the missing check
            // passes.
            localConstructor.newInstance(
                id,
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                measure ?: throw Util.missingProperty("measure", "measure", reader),
                article ?: throw Util.missingProperty("article", "article", reader),
                barcode,
                isPack,
                mask0,
                null
            )
        }
    }

    /**
     * Null id and barcode go to the nullable adapter, but a null item throws, so callers must wrap
     * this adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: AddProductListToCartRequest.Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        this.doubleAdapter.toJson(writer, value_.quantity)
        writer.name("measure")
        this.stringAdapter.toJson(writer, value_.measure)
        writer.name("article")
        this.stringAdapter.toJson(writer, value_.article)
        writer.name("barcode")
        this.nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("pack")
        this.booleanAdapter.toJson(writer, value_.isPack)
        writer.endObject()
    }
}
