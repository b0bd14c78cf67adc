/*
 * Converts between JSON objects and NotRatedOrderDto with Moshi. fromJson collects the five string
 * keys in any order and tracks in a bit mask which ones appeared. If all appeared it calls the
 * plain constructor; otherwise a cached reflective constructor applies the class's null defaults
 * to the missing keys. toJson writes the five keys in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class NotRatedOrderDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotRatedOrderDto>() {
  /**
   * A key's index in this list is also its when branch and the bit it clears (1 shl index).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "type", "address",
      "sum")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<NotRatedOrderDto>? = null

  override fun fromJson(reader: JsonReader): NotRatedOrderDto? {
    // Each key read clears its bit, even when its value is JSON null. If a key appears twice, the
    // last value is kept.
    var mask0 = -1
    var orderId: String? = null
    var orderDate: String? = null
    var orderType: String? = null
    var orderAddress: String? = null
    var orderSum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          orderDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          orderType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          orderAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          orderSum = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x20 means the low five bits are all clear, so every key was present. For example, if only
    // sum is missing the mask is -0x10, which leaves bit 0x10 set, so sum takes its null default.
    if (mask0 == -0x20) {
      return NotRatedOrderDto(orderId, orderDate, orderType, orderAddress, orderSum)
    }
    val localConstructor: Constructor<NotRatedOrderDto> = this.constructorRef ?:
        NotRatedOrderDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // After the mask comes the default-constructor marker parameter, which is filled with null.
    return localConstructor.newInstance(orderId, orderDate, orderType, orderAddress, orderSum,
        mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: NotRatedOrderDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("sum")
    stringAdapter.toJson(writer, value_.sum)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NotRatedOrderDto").append(')') }
}
