/*
 * Converts DalriTraDto to and from JSON with Moshi. fromJson walks the object once and matches
 * each key against options by position. It hands each value to one of three delegate adapters,
 * which are obtained from the Moshi instance at construction. toJson writes the same six keys back
 * in a fixed order. No field is required, so a missing key simply leaves null in the result.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DalriTraDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DalriTraDto>() {

    /**
     * Positions here are the indices that selectName returns. Reordering this list without
     * reordering the when branches in fromJson would send values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "title", "button", "action",
        "reference", "items", "refs"
    )

    /**
     * One String adapter is shared by title, button, action and reference.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val productListAdapter =
        moshi.adapter<List<ProductDto>>(
            Types.newParameterizedType(
                List::class.java,
                ProductDto::class.java
            ), emptySet(), "productList"
        )

    private val referencesAdapter =
        moshi.adapter<ProductsReferencesDto>(ProductsReferencesDto::class.java, emptySet(), "references")

    override fun toString(): String {
        // 40 is only the starting buffer size; the result is GeneratedJsonAdapter(DalriTraDto).
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("DalriTraDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DalriTraDto {
        var title: String? = null
        var button: String? = null
        var action: String? = null
        var reference: String? = null
        var productList: List<ProductDto>? = null
        var references: ProductsReferencesDto? = null
        reader.beginObject()
        // Keys may come in any order, and a repeated key overwrites the earlier value. An unknown
        // key (-1) is skipped together with its value so that the reader stays aligned on the next
        // name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    button = stringAdapter.fromJson(reader)
                }
                2 -> {
                    action = stringAdapter.fromJson(reader)
                }
                3 -> {
                    reference = stringAdapter.fromJson(reader)
                }
                4 -> {
                    productList = productListAdapter.fromJson(reader)
                }
                5 -> {
                    references = referencesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return DalriTraDto(
            title = title,
            button = button,
            action = action,
            reference = reference,
            productList = productList,
            references = references
        )
    }

    /**
     * Every key is written even when its property is null, while passing a null DalriTraDto itself
     * throws.
     */
    override fun toJson(writer: JsonWriter, value_: DalriTraDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("button")
        stringAdapter.toJson(writer, value_.button)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.name("items")
        productListAdapter.toJson(writer, value_.productList)
        writer.name("refs")
        referencesAdapter.toJson(writer, value_.references)
        writer.endObject()
    }
}
