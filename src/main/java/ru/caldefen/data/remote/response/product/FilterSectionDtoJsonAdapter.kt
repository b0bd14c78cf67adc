/*
 * Reads a catalog filter object with required string keys code and name and an optional values
 * array, and writes it back as code, name, values. fromJson keeps each recognised key in a local,
 * skips unknown ones, and after the object ends checks only code and name.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes FilterSectionDto with the wire names of its annotations.
 */
class FilterSectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FilterSectionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * The values list is read through a nullable list adapter, so a JSON null or a missing values
     * key both leave filterValues null, while [] gives an empty list.
     */
    private val nullableListOfFilterValueDtoAdapter: JsonAdapter<List<FilterValueDto>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FilterValueDto::class.java), emptySet(), "filterValues")

    override fun fromJson(reader: JsonReader): FilterSectionDto {
        var code: String? = null
        var name: String? = null
        var filterValues: List<FilterValueDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Each element of the array is read by whatever adapter moshi supplies for
                // FilterValueDto, so one bad element fails the whole section.
                2 -> filterValues = nullableListOfFilterValueDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FilterSectionDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            filterValues = filterValues
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterSectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("values")
        // With a writer that does not serialize nulls, a null filterValues drops the values key
        // altogether.
        nullableListOfFilterValueDtoAdapter.toJson(writer, value_.filterValues)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FilterSectionDto)"
}
