/*
 * Reads and writes an AddToBasketItemDto as a JSON object whose only recognised key is
 * "is_daily_limit", using a Boolean adapter taken from Moshi.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AddToBasketItemDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddToBasketItemDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_daily_limit")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDailyLimit")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddToBasketItemDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AddToBasketItemDto {
    var isDailyLimit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the only match; any other key is skipped with its value, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> isDailyLimit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDailyLimit",
            "is_daily_limit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Null after the loop means the key was absent, which raises a missing-property error naming
    // both the Kotlin and the JSON name.
    return AddToBasketItemDto(
        isDailyLimit = isDailyLimit ?: throw Util.missingProperty("isDailyLimit", "is_daily_limit",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: AddToBasketItemDto?) {
    // Writing null is refused; a null-tolerant adapter comes from wrapping this one with
    // nullSafe().
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_daily_limit")
    booleanAdapter.toJson(writer, dto.isDailyLimit)
    writer.endObject()
  }
}
