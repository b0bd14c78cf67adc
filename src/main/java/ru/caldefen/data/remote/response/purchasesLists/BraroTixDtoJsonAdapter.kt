/*
 * Converts BraroTixDto to and from JSON using Moshi's streaming reader and writer. Decoding passes
 * over the object once, matching each key against a prebuilt options table and handing the "items"
 * array to a nested list adapter. Encoding writes that one field back.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BraroTixDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BraroTixDto>() {
  /**
   * In fromJson, selectName returns 0 when the key is "items" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<PurchaseListDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseListDto::class.java),
      emptySet(), "items")

  override fun toString(): String = "GeneratedJsonAdapter(" + "BraroTixDto" + ")"

  override fun fromJson(reader: JsonReader): BraroTixDto {
    var items: List<PurchaseListDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "items" fails here, at the point it is read.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "items" never appeared, items is still null at this point and is reported as a missing
    // property.
    return BraroTixDto(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BraroTixDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
