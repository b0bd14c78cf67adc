/*
 * Converts PurchaseListDto to and from a JSON object with the keys id, name and products. fromJson
 * collects each key into a nullable local and builds the DTO once the object has closed. An
 * explicit JSON null fails with unexpectedNull, and an absent key fails with missingProperty. No
 * field has a default, so there is no mask and no reflective constructor. toJson writes the three
 * keys in a fixed order.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseListDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseListDto>() {
    /**
     * The order of these names sets the indexes 0 to 2 matched by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "products")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "products")

    override fun fromJson(reader: JsonReader): PurchaseListDto {
        var id: String? = null
        var name: String? = null
        var products: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                      id = stringAdapter.fromJson(reader)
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
                        products = listOfStringAdapter.fromJson(reader)
                        if (products == null) {
                            throw Util.unexpectedNull("products", "products", reader)
                        }
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping the value as well as the name leaves the reader at the next
                        // key; unknown keys are ignored.
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // The absence checks run only after endObject, so the whole object has been consumed
        // before any missingProperty is thrown.
        return PurchaseListDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseListDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("products")
        listOfStringAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * The capacity of 37 fits the result exactly: 21 characters of prefix, 15 of the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PurchaseListDto")
        append(')')
    }
}
