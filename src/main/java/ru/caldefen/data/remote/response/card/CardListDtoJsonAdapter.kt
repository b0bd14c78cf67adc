/*
 * Reads and writes CardListDto by handling only the outer object. It passes the items array to a
 * Moshi adapter for List<CardDto>, which Moshi resolves with a CardDto adapter for each element.
 * Unknown keys are skipped as a name and value pair.
 */
package ru.caldefen.data.remote.response.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CardListDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type makes Moshi build a list adapter whose elements are CardDto rather than
   * untyped maps.
   */
  private val listOfCardDtoAdapter: JsonAdapter<List<CardDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CardDto::class.java), emptySet(),
      "items")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("CardListDto").append(')') }

  override fun fromJson(reader: JsonReader): CardListDto {
    var items: List<CardDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null items value throws, while an empty array is accepted and yields an empty list.
        0 -> items = listOfCardDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CardListDto(
        items = items ?: throw Util.missingProperty("items", "items", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: CardListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfCardDtoAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
