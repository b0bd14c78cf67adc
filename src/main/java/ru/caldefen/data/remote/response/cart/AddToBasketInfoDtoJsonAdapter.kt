/*
 * Converts JSON objects to and from AddToBasketInfoDto, handing "item", "sum" and "refs" to
 * adapters taken from the Moshi instance at construction. item and sum are required and fail on
 * null or absence. refs is optional, and a bit mask that records its presence picks between the
 * plain constructor and a cached reflective defaults constructor. toJson writes the keys in a
 * fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [AddToBasketInfoDto].
 */
class AddToBasketInfoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddToBasketInfoDto>() {
  /**
   * Indexes 0, 1 and 2 match the when branches below; any other key comes back as -1 and is
   * skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "sum", "refs")

  private val itemAdapter: JsonAdapter<CartProductDto> = moshi.adapter(CartProductDto::class.java,
      emptySet(), "item")

  private val sumAdapter: JsonAdapter<AddToBasketInfoDto.SumDto> =
      moshi.adapter(AddToBasketInfoDto.SumDto::class.java, emptySet(), "sum")

  private val refsAdapter: JsonAdapter<CartReferencesDto?> =
      moshi.adapter(CartReferencesDto::class.java, emptySet(), "refs")

  /**
   * Volatile lets a constructor cached by one thread be seen by others; threads racing on the
   * first call simply each repeat the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<AddToBasketInfoDto>? = null

  override fun fromJson(reader: JsonReader): AddToBasketInfoDto {
    var item: CartProductDto? = null
    var sum: AddToBasketInfoDto.SumDto? = null
    var refs: CartReferencesDto? = null
    // Bit 2 (value 4) stands for refs, the third constructor parameter; a set bit tells the
    // defaults constructor to use the declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws unexpectedNull here, while an absent key throws
          // missingProperty only after endObject.
          item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        }
        1 -> {
          sum = sumAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sum", "sum", reader)
        }
        2 -> {
          refs = refsAdapter.fromJson(reader)
          // -1 and 0xfffffffb gives 0xfffffffb, the exact value checked after the loop, even when
          // refs is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with item and sum but no refs keeps mask0 at -1, so the reflective branch
    // runs and refs gets its default of null.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are provided, and no excess elements.
      return AddToBasketInfoDto(
        item = item ?: throw Util.missingProperty("item", "item", reader),
        sum = sum ?: throw Util.missingProperty("sum", "sum", reader),
        refs = refs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.cachedConstructor ?: AddToBasketInfoDto::class.java.getDeclaredConstructor(CartProductDto::class.java, AddToBasketInfoDto.SumDto::class.java, CartReferencesDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The arguments follow the synthetic signature: the three properties, the mask, then null
      // for the marker parameter.
      return localConstructor.newInstance(
          item ?: throw Util.missingProperty("item", "item", reader),
          sum ?: throw Util.missingProperty("sum", "sum", reader),
          refs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddToBasketInfoDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("item")
    itemAdapter.toJson(writer, value.item)
    writer.name("sum")
    sumAdapter.toJson(writer, value.sum)
    writer.name("refs")
    refsAdapter.toJson(writer, value.refs)
    writer.endObject()
  }

  /**
   * Capacity 40 is exactly the length of the resulting string.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddToBasketInfoDto").append(')') }
}
