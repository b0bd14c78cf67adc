/*
 * Converts OrderDetailsDto to and from a JSON object with keys "item" and "refs", handing each
 * value to an adapter taken from the given Moshi. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls the constructor directly; otherwise it reflectively calls
 * the defaults constructor so absent properties get their declared defaults.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailsDto>() {
  /**
   * selectName returns 0 for "item" and 1 for "refs", so this order must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item", "refs")

  private val orderAdapter: JsonAdapter<OrderDto> = moshi.adapter<OrderDto>(OrderDto::class.java,
      emptySet(), "order")

  private val referenceAdapter: JsonAdapter<OrderReferencesDto> =
      moshi.adapter<OrderReferencesDto>(OrderReferencesDto::class.java, emptySet(), "reference")

  @Volatile
  private var constructorRef: Constructor<OrderDetailsDto>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderDetailsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderDetailsDto {
    var orderDto: OrderDto? = null
    var orderReferencesDto: OrderReferencesDto? = null
    // Every bit starts set, and a set bit marks a parameter whose default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderDto = orderAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          orderReferencesDto = referenceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Matches only once bits 0 and 1 are both cleared, even if the values read were null. With
    // only "item", the mask stays 0xfffffffe, so orderReferences takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with reflection defaults are present.
      @Suppress("UNCHECKED_CAST")
      return OrderDetailsDto(
          orderItem = orderDto,
          orderReferences = orderReferencesDto
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderDetailsDto> = this.constructorRef ?:
          OrderDetailsDto::class.java.getDeclaredConstructor(OrderDto::class.java,
          OrderReferencesDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached so reflection runs once; a race between threads only repeats
          // the lookup.
          this.constructorRef = it
      }
      // The trailing null fills the marker parameter of the synthetic constructor.
      return localConstructor.newInstance(
          orderDto,
          orderReferencesDto,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, even when a property is null.
    writer.name("item")
    orderAdapter.toJson(writer, value.orderItem)
    writer.name("refs")
    referenceAdapter.toJson(writer, value.orderReferences)
    writer.endObject()
  }
}
