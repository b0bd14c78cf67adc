/*
 * Converts between JSON objects and OrderEditProductsDto using Moshi. Reading walks the object
 * once, stores each recognised key in a nullable local through a per-type delegate adapter, and
 * skips unknown keys. It then builds the DTO, failing if a required field is absent. Writing emits
 * all eighteen keys in a fixed order. The delegate adapters are looked up from the Moshi instance
 * once, at construction, and reused by every read and write.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.cart.CartMeasureParamsDto

internal class OrderEditProductsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderEditProductsDto>() {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson match on it: 0 is "id" and 17 is "favorite". Inserting a name shifts every later
   * branch, so both lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "available",
      "name", "price", "old_price", "percent", "hint", "measure", "weight", "is_disp_per_100",
      "daily_limit", "units", "avg_weight", "pic", "quantity", "is_in_piece", "favorite")

  /**
   * Every required string field shares this adapter; its null results are turned into errors by
   * the callers in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isAvailable")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as Kotlin null instead
   * of failing as a primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "oldPrice")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "percent")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hint")

  /**
   * The parameterized Map type lets Moshi resolve a map adapter that decodes each value with the
   * CartMeasureParamsDto adapter.
   */
  private val unitsAdapter: JsonAdapter<Map<String, CartMeasureParamsDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CartMeasureParamsDto::class.java), emptySet(), "units")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFavorite")

  /**
   * Every local starts as null, so a required field still null after the loop means its key never
   * appeared. For example, a JSON object without "weight" gets through the loop and then fails in
   * the constructor call with missingProperty for weight.
   */
  override fun fromJson(reader: JsonReader): OrderEditProductsDto {
    var id: String? = null
    var article: String? = null
    var isAvailable: Boolean? = null
    var name: String? = null
    var price: Double? = null
    var oldPrice: Double? = null
    var percent: Int? = null
    var hint: String? = null
    var measure: String? = null
    var weight: Double? = null
    var isDispPer100: Boolean? = null
    var dailyLimit: Double? = null
    var units: Map<String, CartMeasureParamsDto>? = null
    var avgWeight: Double? = null
    var pic: String? = null
    var quantity: Double? = null
    var isInPiece: Boolean? = null
    var isFavorite: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once with unexpectedNull, which
        // is a different error from an absent key. If a key appears twice, the later value
        // overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)

        2 -> isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable",
            "available", reader)

        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        4 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)

        // Optional fields take JSON null without error and stay null, which is also their value
        // when the key is missing.
        5 -> oldPrice = nullableDoubleAdapter.fromJson(reader)
        6 -> percent = nullableIntAdapter.fromJson(reader)
        7 -> hint = nullableStringAdapter.fromJson(reader)
        8 -> measure = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measure",
            "measure", reader)

        9 -> weight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)

        10 -> isDispPer100 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDispPer100",
            "is_disp_per_100", reader)

        11 -> dailyLimit = nullableDoubleAdapter.fromJson(reader)
        12 -> units = unitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units",
            reader)

        13 -> avgWeight = nullableDoubleAdapter.fromJson(reader)
        14 -> pic = nullableStringAdapter.fromJson(reader)
        15 -> quantity = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)

        16 -> isInPiece = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInPiece",
            "is_in_piece", reader)

        17 -> isFavorite = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be consumed after skipName, or the next hasNext and selectName would
          // start on that value instead of the next name.
          reader.skipValue()
        }
      }
    }
    // endObject requires the closing brace of the same object that beginObject opened.
    reader.endObject()
    // Required values are unwrapped with the elvis operator. Each failure names both the Kotlin
    // property and its JSON key, as in "isDispPer100" and "is_disp_per_100".
    return OrderEditProductsDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        article = article ?: throw Util.missingProperty("article", "article", reader),
        isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "available", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        oldPrice = oldPrice,
        percent = percent,
        hint = hint,
        measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        isDispPer100 = isDispPer100 ?: throw Util.missingProperty("isDispPer100", "is_disp_per_100",
            reader),
        dailyLimit = dailyLimit,
        units = units ?: throw Util.missingProperty("units", "units", reader),
        avgWeight = avgWeight,
        pic = pic,
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        isInPiece = isInPiece ?: throw Util.missingProperty("isInPiece", "is_in_piece", reader),
        isFavorite = isFavorite,
    )
  }

  /**
   * Writing is the reverse of fromJson, using the same delegate adapters for each field.
   */
  override fun toJson(writer: JsonWriter, value_: OrderEditProductsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These key strings must match the options list exactly, or a written object would not read
    // back into the same fields.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    // Optional fields are named even when null. The JsonWriter's serializeNulls setting decides
    // whether such a pair is emitted or dropped.
    writer.name("old_price")
    nullableDoubleAdapter.toJson(writer, value_.oldPrice)
    writer.name("percent")
    nullableIntAdapter.toJson(writer, value_.percent)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.name("measure")
    stringAdapter.toJson(writer, value_.measure)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.name("is_disp_per_100")
    booleanAdapter.toJson(writer, value_.isDispPer100)
    writer.name("daily_limit")
    nullableDoubleAdapter.toJson(writer, value_.dailyLimit)
    writer.name("units")
    unitsAdapter.toJson(writer, value_.units)
    writer.name("avg_weight")
    nullableDoubleAdapter.toJson(writer, value_.avgWeight)
    writer.name("pic")
    nullableStringAdapter.toJson(writer, value_.pic)
    writer.name("quantity")
    doubleAdapter.toJson(writer, value_.quantity)
    writer.name("is_in_piece")
    booleanAdapter.toJson(writer, value_.isInPiece)
    writer.name("favorite")
    nullableBooleanAdapter.toJson(writer, value_.isFavorite)
    writer.endObject()
  }

  /**
   * The 42 is only the initial capacity of the builder. The resulting text names the target type,
   * to identify this adapter in logs and debugging.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrderEditProductsDto").append(')') }
}
