/*
 * Reads and writes SubscriptionCategoriesDto with Moshi's streaming API. fromJson keeps one
 * nullable local per field while it scans keys, then builds the DTO. It throws if the flag or the
 * list never appeared, while title and desc may stay null. Nested categories go to a List adapter
 * that Moshi resolves for SubscriptionCategoryDto. toJson writes the four keys in the same order
 * as options.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SubscriptionCategoriesDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionCategoriesDto>() {

    /**
     * Positions map to the when branches: title is 0, desc 1, can_change_categories 2, categories
     * 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "desc",
        "can_change_categories",
        "categories"
    )

    /**
     * Shared by title and desc; a JSON null for either simply leaves that field null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Uses the primitive boolean type; the last argument is the property name Moshi reports in
     * errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isCanChange")

    /**
     * Built from a parameterized List<SubscriptionCategoryDto> type, so each element is parsed by
     * the adapter Moshi finds for SubscriptionCategoryDto.
     */
    private val listCategoryDtoAdapter: JsonAdapter<List<SubscriptionCategoryDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionCategoryDto::class.java
            ), emptySet(), "categories"
        )

    override fun fromJson(reader: JsonReader): SubscriptionCategoriesDto {
        var title: String? = null
        var desc: String? = null
        // Boxed Boolean, so null can mean the key has not been seen yet.
        var isCanChange: Boolean? = null
        var categories: List<SubscriptionCategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit null for can_change_categories throws unexpectedNull here; a
                    // missing key throws missingProperty after the loop instead.
                    isCanChange = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCanChange",
                        "can_change_categories",
                        reader
                    )
                }
                3 -> {
                    // An empty array is accepted and gives an empty list; only null is rejected.
                    categories = listCategoryDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories",
                        "categories",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"categories": []} without can_change_categories parses the list but then fails
        // here with missingProperty for isCanChange.
        return SubscriptionCategoriesDto(
            title = title,
            desc = desc,
            isCanChange = isCanChange ?: throw Util.missingProperty(
                "isCanChange",
                "can_change_categories",
                reader
            ),
            categories = categories ?: throw Util.missingProperty(
                "categories",
                "categories",
                reader
            )
        )
    }

    /**
     * As in the item adapter, a null top-level value throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionCategoriesDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("can_change_categories")
        booleanAdapter.toJson(writer, value.isCanChange)
        writer.name("categories")
        listCategoryDtoAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionCategoriesDto)"
}
