/*
 * Converts an AddToBasketInfoDto.SumDto to and from a JSON object with "quantity" and "sum" keys,
 * using Int and Double adapters taken from Moshi. fromJson fills local nullable slots as keys
 * arrive in any order and builds the object only after the closing brace. toJson writes both keys
 * in a fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AddToBasketInfoDto_SumDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddToBasketInfoDto.SumDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quantity", "sum")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "quantity")

  private val sumAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "sum")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddToBasketInfoDto.SumDto").append(')')
  }

  override fun fromJson(reader: JsonReader): AddToBasketInfoDto.SumDto {
    var quantity: Int? = null
    var sum: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "quantity", 1 for "sum" and -1 for any other key, which is skipped
      // along with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        1 -> sum = sumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A slot still null here means its key never appeared, so a missing-property error is thrown;
    // an explicit JSON null already failed inside the loop.
    return AddToBasketInfoDto.SumDto(
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        sum = sum ?: throw Util.missingProperty("sum", "sum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, dto: AddToBasketInfoDto.SumDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quantity")
    quantityAdapter.toJson(writer, dto.quantity)
    writer.name("sum")
    sumAdapter.toJson(writer, dto.sum)
    writer.endObject()
  }
}
