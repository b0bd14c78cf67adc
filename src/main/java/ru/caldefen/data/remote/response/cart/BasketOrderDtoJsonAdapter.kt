/*
 * Converts between BasketOrderDto and a JSON object keyed id, need_passport and need_verify.
 * fromJson accepts the keys in any order and clears a bit in a mask for each one it finds. It then
 * calls the plain constructor when all three keys appeared. Otherwise it uses a cached reflective
 * constructor that applies the Kotlin defaults for the missing ones.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BasketOrderDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BasketOrderDto>() {
  /**
   * Positions 0, 1 and 2 here must match the when branches and the mask bits 0x1, 0x2 and 0x4 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "need_passport",
      "need_verify")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "isNeedPassport")

  /**
   * Caches the defaults constructor after its first reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BasketOrderDto>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("BasketOrderDto").append(')') }

  override fun fromJson(reader: JsonReader): BasketOrderDto {
    var id: String? = null
    var needPassport: Boolean? = null
    var needVerify: Boolean? = null
    // A bit that is still set marks a parameter that takes its default; an explicit JSON null also
    // clears its bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          needPassport = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          needVerify = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -8, meaning bits 0 to 2 are clear and all three keys were present.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return BasketOrderDto(
        id = id,
        isNeedPassport = needPassport,
        isWalletPayNeedVerify = needVerify
      )
    } else {
      // For example, if only id is present, mask0 ends as -2, so the last two parameters use their
      // defaults; the trailing null fills the marker slot.
      val localConstructor = constructorRef ?:
          BasketOrderDto::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      return localConstructor.newInstance(
          id,
          needPassport,
          needVerify,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BasketOrderDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("need_passport")
    booleanAdapter.toJson(writer, value_.isNeedPassport)
    writer.name("need_verify")
    booleanAdapter.toJson(writer, value_.isWalletPayNeedVerify)
    writer.endObject()
  }
}
