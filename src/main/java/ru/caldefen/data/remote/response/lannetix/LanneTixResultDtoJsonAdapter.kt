/*
 * Reads and writes LanneTixResultDto as a JSON object with an integer winnerItemIndex and a string
 * promoCode. fromJson accepts the keys in any order and skips unknown ones. Once the object is
 * closed, it builds the result directly through the constructor, since neither field has a
 * default. toJson emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.lannetix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanneTixResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LanneTixResultDto>() {

  /**
   * selectName returns 0 or 1 for these names in this order, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("winnerItemIndex", "promoCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "winnerItemIndex")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promoCode")

  override fun fromJson(reader: JsonReader): LanneTixResultDto? {
    var winnerItemIndex: Int? = null
    var promoCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws here rather than leaving the field unset.
          winnerItemIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winnerItemIndex",
              "winnerItemIndex", reader)
        }
        1 -> {
          promoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoCode",
              "promoCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run only after endObject, so an absent key fails with missingProperty,
    // while a present null has already failed with unexpectedNull.
    return LanneTixResultDto(
        winnerItemIndex = winnerItemIndex ?: throw Util.missingProperty("winnerItemIndex",
            "winnerItemIndex", reader),
        promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promoCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: LanneTixResultDto?) {
    // Null input is refused; callers that need null output must wrap this adapter with nullSafe().
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("winnerItemIndex")
    intAdapter.toJson(writer, dto.winnerItemIndex)
    writer.name("promoCode")
    stringAdapter.toJson(writer, dto.promoCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LanneTixResultDto").append(')')
  }
}
