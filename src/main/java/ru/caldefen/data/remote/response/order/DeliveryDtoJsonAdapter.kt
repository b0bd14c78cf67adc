/*
 * Converts between JSON objects and DeliveryDto with Moshi. fromJson reads keys in any order and
 * records in a bit mask which of the eight keys appeared. If all appeared it calls the plain
 * constructor; otherwise it uses a cached reflective constructor that lets DeliveryDto apply its
 * own defaults to the missing ones. toJson writes the eight keys back in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DeliveryDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryDto>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches and the
   * mask bits (index n clears bit 1 shl n) must stay in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "date",
      "hours", "phone", "price", "address", "postamat_code")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  @Volatile
  private var constructorRef: Constructor<DeliveryDto>? = null

  override fun fromJson(reader: JsonReader): DeliveryDto? {
    // All bits start set, and each key read clears its own bit, so a bit still set marks a
    // parameter that takes its default. A key given as JSON null still clears its bit, so the
    // property becomes null and not its default.
    var mask0 = -1
    var code: String? = null
    var title: String? = null
    var date: String? = null
    var hours: String? = null
    var phone: String? = null
    var price: Double? = null
    var address: String? = null
    var postamatCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          date = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          hours = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          phone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          price = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          postamatCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -0x100 means the low eight bits are all clear, so every key appeared. For example, with only
    // code and price present the mask is -0x22, and the reflective path runs with the other six
    // bits still set.
    if (mask0 == -0x100) {
      return DeliveryDto(code, title, date, hours, phone, price, address, postamatCode)
    }
    // The parameter types are the eight properties, then the int mask, then the marker type of
    // Kotlin's default-argument constructor; the trailing null passed below fills the marker.
    val localConstructor: Constructor<DeliveryDto> = this.constructorRef ?:
        DeliveryDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(code, title, date, hours, phone, price, address,
        postamatCode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("hours")
    stringAdapter.toJson(writer, value_.hours)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("postamat_code")
    stringAdapter.toJson(writer, value_.postamatCode)
    writer.endObject()
  }

  /**
   * 33 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DeliveryDto").append(')') }
}
