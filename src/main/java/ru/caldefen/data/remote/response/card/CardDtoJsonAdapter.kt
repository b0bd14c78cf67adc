/*
 * Reads and writes CardDto as a JSON object through Moshi. fromJson walks the object's keys and
 * matches each one against options by position. It passes each value to a String adapter and
 * builds the DTO only after the object closes. toJson writes all four keys in a fixed order and
 * emits icon even when it is null.
 */
package ru.caldefen.data.remote.response.card

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CardDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardDto>() {
  /**
   * Positions here are the indexes selectName returns, so branch 0 is id and branch 3 is icon;
   * reordering these names breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "card_number_mask",
      "date_format_mp", "icon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CardDto").append(')') }

  override fun fromJson(reader: JsonReader): CardDto {
    var id: String? = null
    var cardNumberMask: String? = null
    var date: String? = null
    var icon: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws at once instead of waiting for the
        // missing-property check.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cardNumberMask = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNumberMask", "card_number_mask", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date_format_mp", reader)
        3 -> icon = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, so an extra key
          // such as "brand": "x" is dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared fails here as missing, and a repeated key keeps its last
    // value.
    return CardDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cardNumberMask = cardNumberMask ?: throw Util.missingProperty("cardNumberMask",
            "card_number_mask", reader),
        date = date ?: throw Util.missingProperty("date", "date_format_mp", reader),
        icon = icon,
    )
  }

  override fun toJson(writer: JsonWriter, value: CardDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("card_number_mask")
    stringAdapter.toJson(writer, value.cardNumberMask)
    writer.name("date_format_mp")
    stringAdapter.toJson(writer, value.date)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.endObject()
  }
}
