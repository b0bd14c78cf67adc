/*
 * Converts JSON objects to and from AddProductListToCartResponseDto, using child adapters taken
 * from the Moshi instance at construction. fromJson accepts keys in any order and skips unknown
 * ones. A bit mask records whether "refs" appeared; when it did not, the object is built through
 * the Kotlin defaults constructor, which is looked up by reflection once and then cached.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Generated JSON adapter for [AddProductListToCartResponseDto].
 */
class AddProductListToCartResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddProductListToCartResponseDto>() {
  /**
   * selectName returns 0 for "items", 1 for "refs" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "refs")

  private val itemsAdapter: JsonAdapter<List<CartProductDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartProductDto::class.java),
      emptySet(), "items")

  private val refsAdapter: JsonAdapter<CartReferencesDto?> =
      moshi.adapter(CartReferencesDto::class.java, emptySet(), "refs")

  @Volatile
  private var cachedConstructor: Constructor<AddProductListToCartResponseDto>? = null

  override fun fromJson(reader: JsonReader): AddProductListToCartResponseDto {
    var items: List<CartProductDto>? = null
    var refs: CartReferencesDto? = null
    // All bits set means every defaulted parameter takes its default; bit 1 stands for refs, the
    // second constructor parameter.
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
          // An explicit null for items fails here, while a missing items key fails only after the
          // object has been read.
          items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
              reader)
        }
        1 -> {
          refs = refsAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, so "refs": null is passed as given; -1
          // and 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"items": []} leaves mask0 at -1 and takes the reflective branch, while {"items":
    // [], "refs": null} gives 0xfffffffd and the direct call.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are provided, and no excess elements.
      return AddProductListToCartResponseDto(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        refs = refs
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor = this.cachedConstructor ?:
          AddProductListToCartResponseDto::class.java.getDeclaredConstructor(MutableList::class.java,
          CartReferencesDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The arguments are the properties, then the mask that marks which ones get defaults, then
      // null for the marker parameter.
      return localConstructor.newInstance(
          items ?: throw Util.missingProperty("items", "items", reader),
          refs,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AddProductListToCartResponseDto?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value.items)
    writer.name("refs")
    refsAdapter.toJson(writer, value.refs)
    writer.endObject()
  }

  /**
   * Capacity 53 is exactly the length of the resulting string.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AddProductListToCartResponseDto").append(')') }
}
