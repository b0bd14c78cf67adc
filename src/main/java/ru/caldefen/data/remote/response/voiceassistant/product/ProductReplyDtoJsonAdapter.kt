/*
 * Converts ProductReplyDto to and from JSON with Moshi. fromJson reads the object once and matches
 * each key by its index in options. It passes values to the string adapter or the ProductItemDto
 * adapter, and builds the DTO only after endObject. toJson writes type, then item.
 */
package ru.caldefen.data.remote.response.voiceassistant.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductReplyDtoJsonAdapter(moshi: Moshi): JsonAdapter<ProductReplyDto>() {
  /**
   * The order here matters: selectName returns 0 for "type" and 1 for "item", and the when
   * branches below depend on those numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "item")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "type")
  private val productItemAdapter: JsonAdapter<ProductItemDto> = moshi.adapter(ProductItemDto::class.java,
      emptySet(), "product")
  public override fun fromJson(reader: JsonReader): ProductReplyDto {
    var type: String? = null
    var product: ProductItemDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1 and is skipped along with its value, so extra fields are ignored.
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> product = productItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("product", "item", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error
    // naming both the property and the JSON key.
    return ProductReplyDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        product = product ?: throw Util.missingProperty("product", "item", reader)
    )
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ProductReplyDto").append(')') }

  public override fun toJson(writer: JsonWriter, value_: ProductReplyDto?) {
    // Null values are rejected here. Callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("item")
    productItemAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
