/*
 * Reads and writes SharedPurchaseListDetailsDto as a JSON object with five keys. Reading walks the
 * object key by key and passes each value to one of three delegate adapters, which are built once
 * from the Moshi instance. The results are kept in nullable locals and checked only after the
 * whole object has been read. Writing emits all five keys in a fixed order through the same
 * delegates, so output keys always match the keys that reading accepts.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import com.squareup.moshi.internal.Util

class SharedPurchaseListDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SharedPurchaseListDetailsDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match branches 0 to 4
     * in fromJson; reordering it would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "cnt", "products_bought", "products_buy")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    /**
     * One adapter serves both product lists because they share the element type; Moshi resolves
     * the element adapter for SharedPurchaseProductDto.
     */
    private val listOfProductDtoAdapter: JsonAdapter<List<SharedPurchaseProductDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SharedPurchaseProductDto::class.java), emptySet(), "productsBought")

    override fun fromJson(reader: JsonReader): SharedPurchaseListDetailsDto {
        var id: String? = null
        var name: String? = null
        var count: Int? = null
        var productsBought: List<SharedPurchaseProductDto>? = null
        var productsBuy: List<SharedPurchaseProductDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, naming both the Kotlin property and the
                // JSON key; a repeated key simply overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "cnt", reader)
                3 -> productsBought = listOfProductDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsBought", "products_bought", reader)
                4 -> productsBuy = listOfProductDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productsBuy", "products_buy", reader)
                -1 -> {
                    // For an unmatched key, selectName returns -1 and leaves the name unread, so
                    // the name must be skipped before its value; unknown keys are therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that is absent fails here; for example, an object with every key but "cnt" throws
        // missingProperty for count.
        return SharedPurchaseListDetailsDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            count ?: throw Util.missingProperty("count", "cnt", reader),
            productsBought ?: throw Util.missingProperty("productsBought", "products_bought", reader),
            productsBuy ?: throw Util.missingProperty("productsBuy", "products_buy", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: SharedPurchaseListDetailsDto?) {
        // A null value is rejected rather than written as JSON null.
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, dto.id)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("cnt")
        intAdapter.toJson(writer, dto.count)
        writer.name("products_bought")
        listOfProductDtoAdapter.toJson(writer, dto.productsBought)
        writer.name("products_buy")
        listOfProductDtoAdapter.toJson(writer, dto.productsBuy)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SharedPurchaseListDetailsDto)"
    }
}
