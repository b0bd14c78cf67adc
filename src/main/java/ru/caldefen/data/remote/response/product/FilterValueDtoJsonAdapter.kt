/*
 * Converts FilterValueDto to and from a JSON object with the keys value, name, checked and
 * disabled. fromJson reads the keys in any order into nullable locals, then builds the DTO only if
 * all four were present and non-null. toJson writes all four keys in a fixed order. One string
 * delegate and one boolean delegate, both taken from Moshi at construction, serve two fields each.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterValueDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FilterValueDto>() {

  /**
   * selectName returns each key's index in this list (0 to 3), and the when branches in fromJson
   * depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "name", "checked",
      "disabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "value")

  /**
   * Asking for the primitive Boolean type gives a delegate that returns null on a JSON null, which
   * the elvis checks below turn into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "checked")

  override fun fromJson(reader: JsonReader): FilterValueDto {
    var value__: String? = null
    var name: String? = null
    var checked: Boolean? = null
    var disabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, instead of being treated as if the key were
        // missing.
        0 -> value__ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked",
            "checked", reader)
        3 -> disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
            "disabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the last value read wins.
    reader.endObject()
    // A key absent from the object leaves its local null, so building the DTO fails with
    // missingProperty for that field.
    return FilterValueDto(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        checked = checked ?: throw Util.missingProperty("checked", "checked", reader),
        disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader)
    )
  }

  /**
   * Unlike fromJson, this does not check the DTO's contents, so every field is written as the
   * delegates render it.
   */
  override fun toJson(writer: JsonWriter, value_: FilterValueDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("checked")
    booleanAdapter.toJson(writer, value_.checked)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("FilterValueDto").append(')')
  }
}
