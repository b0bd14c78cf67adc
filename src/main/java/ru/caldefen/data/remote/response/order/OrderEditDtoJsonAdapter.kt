/*
 * Reads and writes OrderEditDto as a JSON object. fromJson fills six nullable locals by matching
 * names against options and builds the DTO at the end. It passes the basket array and the props
 * object to adapters that Moshi resolves for the nested types. toJson emits the six keys in the
 * same order. The index of each name in options must match its when branch.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.request.order.OrderEditPropsDto

internal class OrderEditDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderEditDto>() {
  /**
   * The order here fixes the branch numbers: id 0, action 1, basket 2, payment 3, promocode 4,
   * props 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "basket",
      "payment", "promocode", "props")

  /**
   * One adapter is shared by all four String fields: id, action, payment and promocode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "id")

  /**
   * Building a parameterized List type makes Moshi decode each element with the
   * OrderEditProductsDto adapter instead of treating the items as plain maps.
   */
  private val nullableListOfOrderEditProductsDtoAdapter:
      JsonAdapter<List<OrderEditProductsDto>?> = moshi.adapter<List<OrderEditProductsDto>?>(
      Types.newParameterizedType(List::class.java, OrderEditProductsDto::class.java), emptySet(), "basket")

  private val nullableOrderEditPropsDtoAdapter: JsonAdapter<OrderEditPropsDto?> = moshi.adapter<OrderEditPropsDto?>(
      OrderEditPropsDto::class.java, emptySet(), "props")

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): OrderEditDto {
    var id: String? = null
    var action: String? = null
    // A JSON null or a missing "basket" both leave this null; an empty array yields an empty list.
    var basket: List<OrderEditProductsDto>? = null
    var payment: String? = null
    var promocode: String? = null
    var props: OrderEditPropsDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unrecognised key returns -1 and is skipped; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> action = nullableStringAdapter.fromJson(reader)
        2 -> basket = nullableListOfOrderEditProductsDtoAdapter.fromJson(reader)
        3 -> payment = nullableStringAdapter.fromJson(reader)
        4 -> promocode = nullableStringAdapter.fromJson(reader)
        5 -> props = nullableOrderEditPropsDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderEditDto(
        id = id,
        action = action,
        basket = basket,
        payment = payment,
        promocode = promocode,
        props = props,
    )
  }

  /**
   * 34 is the label length: 21 for the prefix, 12 for "OrderEditDto" and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OrderEditDto").append(')')
    }

  override fun toJson(writer: JsonWriter, value_: OrderEditDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Nested values are written by their own adapters, so a null basket or props writes a JSON
    // null, subject to the writer's null handling.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("basket")
    nullableListOfOrderEditProductsDtoAdapter.toJson(writer, value_.basket)
    writer.name("payment")
    nullableStringAdapter.toJson(writer, value_.payment)
    writer.name("promocode")
    nullableStringAdapter.toJson(writer, value_.promocode)
    writer.name("props")
    nullableOrderEditPropsDtoAdapter.toJson(writer, value_.props)
    writer.endObject()
  }
}
