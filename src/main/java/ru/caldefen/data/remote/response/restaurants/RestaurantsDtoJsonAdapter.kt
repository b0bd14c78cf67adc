/*
 * Reads and writes RestaurantsDto, whose only field is the required items list of RestaurantDto,
 * using a list adapter obtained from Moshi once, at construction.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestaurantsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestaurantsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<RestaurantDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantDto::class.java), emptySet(),
      "items")

  override fun fromJson(reader: JsonReader): RestaurantsDto {
    var items: List<RestaurantDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only items is recognised, at index 0; any other key is skipped together with its value,
      // and a JSON null for items throws unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
            items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If items never appeared, as in an empty object {}, this throws missingProperty instead of
    // returning an empty list.
    return RestaurantsDto(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RestaurantsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length: 21 prefix characters, 14 for RestaurantsDto and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RestaurantsDto").append(')')
  }
}
