/*
 * Moshi adapter for OrdersDto, which is read from an object with "items", "paging" and "refs"
 * keys. fromJson reads each known key through its own delegate adapter and tracks which keys were
 * present in a bitmask. When all three appeared it calls the constructor directly; otherwise it
 * uses the cached defaults constructor, so the absent properties take their declared null
 * defaults. toJson writes all three keys in order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.caldefen.data.remote.response.common.PagingDto

class OrdersDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrdersDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "paging", "refs")

  /**
   * The parameterized List type lets Moshi find the element adapter for OrderDto.
   */
  private val ordersAdapter: JsonAdapter<List<OrderDto>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, OrderDto::class.java), emptySet(), "orders")

  private val pagingAdapter: JsonAdapter<PagingDto?> = moshi.adapter(PagingDto::class.java,
      emptySet(), "paging")

  private val orderReferencesAdapter: JsonAdapter<OrderReferencesDto?> =
      moshi.adapter(OrderReferencesDto::class.java, emptySet(), "orderReferences")

  @Volatile
  private var constructorRef: Constructor<OrdersDto>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrdersDto").append(')')
  }

  override fun fromJson(reader: JsonReader): OrdersDto {
      var orders: List<OrderDto>? = null
      var paging: PagingDto? = null
      var orderReferences: OrderReferencesDto? = null
      // Key i clears bit i, so a final value of 0xfffffff8 means all three keys were seen.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  orders = ordersAdapter.fromJson(reader)
                  mask = mask and 0xfffffffe.toInt()
              }
              1 -> {
                  paging = pagingAdapter.fromJson(reader)
                  mask = mask and 0xfffffffd.toInt()
              }
              2 -> {
                  orderReferences = orderReferencesAdapter.fromJson(reader)
                  mask = mask and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Keys not in options are skipped along with their values.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      if (mask == 0xfffffff8.toInt()) {
          return OrdersDto(
              orders = orders,
              paging = paging,
              orderReferences = orderReferences
          )
      }
      // Example: {"items":[]} leaves mask 0xfffffffe, with bits 1 and 2 still set, so paging and
      // orderReferences get their null defaults. The lookup is stored in constructorRef and reused
      // by later calls.
      val localConstructor: Constructor<OrdersDto> = this.constructorRef ?:
          OrdersDto::class.java.getDeclaredConstructor(List::class.java, PagingDto::class.java,
          OrderReferencesDto::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also {
          this.constructorRef = it
      }
      return localConstructor.newInstance(orders, paging, orderReferences, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: OrdersDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("items")
      ordersAdapter.toJson(writer, value.orders)
      writer.name("paging")
      pagingAdapter.toJson(writer, value.paging)
      writer.name("refs")
      orderReferencesAdapter.toJson(writer, value.orderReferences)
      writer.endObject()
  }
}
