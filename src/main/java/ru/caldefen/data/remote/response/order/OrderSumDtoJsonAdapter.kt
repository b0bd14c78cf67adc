/*
 * Converts between JSON objects and OrderSumDto values for Moshi. fromJson reads the six known
 * keys in any order through one shared nullable Double adapter and records which keys appeared in
 * a bitmask. It then builds the object through the plain constructor, or, when some keys were
 * absent, through Kotlin's defaults constructor, which it finds by reflection once and caches.
 * toJson writes the same six keys in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OrderSumDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderSumDto>() {
  /**
   * The order of these names fixes the indices selectName returns, and both the branches in
   * fromJson and the bit each one clears must match it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("products", "discount",
      "weight", "delivery", "delivery_over", "sum")

  /**
   * One adapter serves all six fields; asking for the boxed Double type lets a JSON null read as
   * null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "products")

  @Volatile
  private var constructorRef: Constructor<OrderSumDto>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderSumDto").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderSumDto {
      var products: Double? = null
      var discount: Double? = null
      var weight: Double? = null
      var delivery: Double? = null
      var deliveryOver: Double? = null
      var sum: Double? = null
      // Starts with every bit set, and key i clears bit i. A key whose value is JSON null still
      // clears its bit, so that field gets null rather than its default.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  products = doubleAdapter.fromJson(reader)
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  discount = doubleAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                  weight = doubleAdapter.fromJson(reader)
                  mask = mask and 0xfffffffb.toInt()
              }
              3 -> {
                  delivery = doubleAdapter.fromJson(reader)
                  mask = mask and 0xfffffff7.toInt()
              }
              4 -> {
                  deliveryOver = doubleAdapter.fromJson(reader)
                  mask = mask and 0xffffffef.toInt()
              }
              5 -> {
                  sum = doubleAdapter.fromJson(reader)
                  mask = mask and 0xffffffdf.toInt()
              }
              -1 -> {
                  // Names not in options come back as -1 and are skipped together with their
                  // values.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // 0xffffffc0 has bits 0 to 5 cleared, which means all six keys were present, so no defaults
      // are needed.
      if (mask == 0xffffffc0.toInt()) {
          return OrderSumDto(
              products = products,
              discount = discount,
              weight = weight,
              delivery = delivery,
              deliveryOver = deliveryOver,
              sum = sum
          )
      }
      // Example: {"products":1.0,"sum":2.0} leaves mask 0xffffffde, with bits 1 to 4 still set, so
      // this constructor uses the defaults for discount, weight, delivery and deliveryOver. The
      // trailing null fills the DefaultConstructorMarker slot.
      val localConstructor: Constructor<OrderSumDto> = this.constructorRef ?:
          OrderSumDto::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(products, discount, weight, delivery, deliveryOver, sum,
          mask, null)
  }

  override fun toJson(writer: JsonWriter, value: OrderSumDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("products")
      doubleAdapter.toJson(writer, value.products)
      writer.name("discount")
      doubleAdapter.toJson(writer, value.discount)
      writer.name("weight")
      doubleAdapter.toJson(writer, value.weight)
      writer.name("delivery")
      doubleAdapter.toJson(writer, value.delivery)
      writer.name("delivery_over")
      doubleAdapter.toJson(writer, value.deliveryOver)
      writer.name("sum")
      doubleAdapter.toJson(writer, value.sum)
      writer.endObject()
  }
}
