/*
 * Converts PurchaseListDetailsDto to and from a JSON object whose keys map to the eight
 * constructor parameters through the options table. fromJson reads each key into a nullable local
 * and uses a bit mask to record which of the three trailing fields were present. After the object
 * closes, it calls the constructor directly when all three were read. Otherwise it uses the
 * synthetic defaults constructor, found by reflection and cached. toJson writes all eight keys
 * back in a fixed order, using field adapters obtained once from Moshi and shared by both
 * directions.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.product.ProductsReferencesDto

class PurchaseListDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseListDetailsDto>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order; reordering names requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "cnt", "sum", "url", "products_bought",
            "products_buy", "refs")

    /**
     * One adapter serves id, name and url, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "count")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "sum")

    /**
     * One adapter serves both products_bought and products_buy, since both are lists of
     * PurchaseProductDto.
     */
    private val listOfPurchaseProductDtoAdapter: JsonAdapter<List<PurchaseProductDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseProductDto::class.java),
            emptySet(), "productsBought")

    private val productsReferencesDtoAdapter: JsonAdapter<ProductsReferencesDto> =
        moshi.adapter(ProductsReferencesDto::class.java, emptySet(), "references")

    @Volatile
    private var constructorCache: Constructor<PurchaseListDetailsDto>? = null

    override fun fromJson(reader: JsonReader): PurchaseListDetailsDto {
        // Each field starts as null so that an absent key can be detected after the loop; a key
        // repeated in the input overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var count: Int? = null
        var sum: Double? = null
        var url: String? = null
        var productsBought: List<PurchaseProductDto>? = null
        var productsBuy: List<PurchaseProductDto>? = null
        var references: ProductsReferencesDto? = null
        // Bit mask of defaulted parameters; a cleared bit means the value was read
        var lastIndex = -1
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        id = stringAdapter.fromJson(reader)
                        // A JSON null for a non-null field fails here with unexpectedNull, whereas
                        // a key that never appears fails later with missingProperty.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader)
                        }
                    }
                    1 -> {
                        name = stringAdapter.fromJson(reader)
                        if (name == null) {
                            throw Util.unexpectedNull("name", "name", reader)
                        }
                    }
                    2 -> {
                        count = intAdapter.fromJson(reader)
                        if (count == null) {
                            throw Util.unexpectedNull("count", "cnt", reader)
                        }
                    }
                    3 -> {
                        sum = doubleAdapter.fromJson(reader)
                        if (sum == null) {
                            throw Util.unexpectedNull("sum", "sum", reader)
                        }
                    }
                    4 -> {
                        url = stringAdapter.fromJson(reader)
                        if (url == null) {
                            throw Util.unexpectedNull("url", "url", reader)
                        }
                    }
                    5 -> {
                        productsBought = listOfPurchaseProductDtoAdapter.fromJson(reader)
                        if (productsBought == null) {
                            throw Util.unexpectedNull("productsBought",
                                "products_bought", reader)
                        }
                        // Clearing bit 5 records that productsBought came from the input and needs
                        // no default.
                        lastIndex = lastIndex.and(0x20.inv())
                    }
                    6 -> {
                        productsBuy = listOfPurchaseProductDtoAdapter.fromJson(reader)
                        if (productsBuy == null) {
                            throw Util.unexpectedNull("productsBuy",
                                "products_buy", reader)
                        }
                        lastIndex = lastIndex.and(0x40.inv())
                    }
                    7 -> {
                        // refs is accepted even when its value is JSON null, and its bit is
                        // cleared either way, so an explicit null is passed on as null rather than
                        // replaced by a default.
                        references = productsReferencesDtoAdapter.fromJson(reader)
                        lastIndex = lastIndex.and(0x80.inv())
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value must be skipped as well as the name, so that the reader is
                        // left at the next key.
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // 0xFFFFFF1F is -1 with bits 5, 6 and 7 cleared, and it is reached only when
        // products_bought, products_buy and refs were all read. For example, input lacking refs
        // leaves 0xFFFFFF9F, which fails this test and takes the reflective path.
        if (lastIndex == 0xFFFFFF1F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return PurchaseListDetailsDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                count = count ?: throw Util.missingProperty("count", "cnt", reader),
                sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                productsBought = productsBought as List<PurchaseProductDto>,
                productsBuy = productsBuy as List<PurchaseProductDto>,
                references = references
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor marked with DefaultConstructorMarker
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PurchaseListDetailsDto> =
                this.constructorCache ?:
                PurchaseListDetailsDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    ProductsReferencesDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorCache = it
                }
            // The arguments follow the parameter types passed to getDeclaredConstructor: the eight
            // fields, then the mask, whose still-set bits make the constructor use its defaults,
            // then null in the marker slot. The five required fields are still checked for absence
            // here.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),// 0
                name ?: throw Util.missingProperty("name", "name", reader), // 1
                count ?: throw Util.missingProperty("count", "cnt", reader), // 2
                sum ?: throw Util.missingProperty("sum", "sum", reader), // 3
                url ?: throw Util.missingProperty("url", "url", reader), // 4
                productsBought, // 5
                productsBuy, // 6
                references,// 7
                lastIndex, // 8
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseListDetailsDto?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must wrap the adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cnt")
        intAdapter.toJson(writer, value.count)
        writer.name("sum")
        doubleAdapter.toJson(writer, value.sum)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("products_bought")
        listOfPurchaseProductDtoAdapter.toJson(writer, value.productsBought)
        writer.name("products_buy")
        listOfPurchaseProductDtoAdapter.toJson(writer, value.productsBuy)
        writer.name("refs")
        // refs is always written, even when references is null; how a null is encoded is left to
        // productsReferencesDtoAdapter.
        productsReferencesDtoAdapter.toJson(writer, value.references)
        writer.endObject()
    }

    /**
     * The capacity of 44 matches the result exactly: 21 characters of prefix, 22 of the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PurchaseListDetailsDto")
        append(')')
    }
}
