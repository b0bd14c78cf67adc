/*
 * Converts OrderReferencesDto to and from a JSON object with six list-valued keys. Element
 * conversion goes to three list adapters obtained from Moshi, one per element type, and the
 * OrderReasonDto list adapter is shared by three fields. fromJson records the keys it sees in a
 * six-bit mask. If all six were present it calls the primary constructor; otherwise it calls the
 * Kotlin default-arguments constructor, looked up by reflection on first need and kept in
 * constructorRef. toJson always writes all six keys in a fixed order.
 */
package ru.caldefen.data.remote.response.order

import ru.caldefen.data.remote.response.cart.ReferenceDto
import ru.caldefen.data.remote.response.common.StatusIdDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderReferencesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderReferencesDto>() {
  /**
   * Positions 0 to 5 are the indices that selectName returns. They must stay aligned with the when
   * branches and with their mask bits 1, 2, 4, 8, 16 and 32.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status_id", "evaluation_negative",
      "evaluation_positive", "cancel", "additional", "for_stock_packer")

  private val nullableListOfStatusIdDtoAdapter: JsonAdapter<List<StatusIdDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatusIdDto::class.java), setOf(),
      "statusIds")

  /**
   * Shared by evaluation_negative, evaluation_positive and cancel.
   */
  private val nullableListOfOrderReasonDtoAdapter: JsonAdapter<List<OrderReasonDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderReasonDto::class.java),
      setOf(), "evaluationNegative")

  /**
   * Shared by additional and for_stock_packer.
   */
  private val nullableListOfReferenceDtoAdapter: JsonAdapter<List<ReferenceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReferenceDto::class.java),
      setOf(), "additional")

  @Volatile
  private var constructorRef: Constructor<OrderReferencesDto>? = null

  override fun fromJson(reader: JsonReader): OrderReferencesDto {
    var statusIds: List<StatusIdDto>? = null
    var evaluationNegative: List<OrderReasonDto>? = null
    var evaluationPositive: List<OrderReasonDto>? = null
    var orderReason: List<OrderReasonDto>? = null
    var additional: List<ReferenceDto>? = null
    var forStockPacker: List<ReferenceDto>? = null
    // Every bit starts set, and reading a key clears its bit even when the value is JSON null, so
    // a set bit means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and then value, so the reader is positioned at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          statusIds = nullableListOfStatusIdDtoAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          evaluationNegative = nullableListOfOrderReasonDtoAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          evaluationPositive = nullableListOfOrderReasonDtoAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          orderReason = nullableListOfOrderReasonDtoAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          additional = nullableListOfReferenceDtoAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          forStockPacker = nullableListOfReferenceDtoAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
      }
    }
    reader.endObject()
    // When all six low bits are cleared, the mask is 0xffffffc0. If only cancel and additional
    // arrive, mask0 is 0xffffffe7, and bits 1, 2, 4 and 32 select defaults. Those defaults are all
    // null here, which matches what the direct path would produce.
    if (mask0 == 0xffffffc0.toInt()) {
      return OrderReferencesDto(
          statusIds = statusIds,
          evaluationNegative = evaluationNegative,
          evaluationPositive = evaluationPositive,
          orderReason = orderReason,
          additional = additional,
          forStockPacker = forStockPacker
      )
    } else {
      // Some properties were absent: go through the synthetic constructor that applies the defaults
      val localConstructor: Constructor<OrderReferencesDto> = this.constructorRef ?:
          OrderReferencesDto::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          statusIds,
          evaluationNegative,
          evaluationPositive,
          orderReason,
          additional,
          forStockPacker,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: OrderReferencesDto?) {
    // A null value throws instead of writing a JSON null; callers need nullSafe to write one.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status_id")
    nullableListOfStatusIdDtoAdapter.toJson(writer, value.statusIds)
    writer.name("evaluation_negative")
    nullableListOfOrderReasonDtoAdapter.toJson(writer, value.evaluationNegative)
    writer.name("evaluation_positive")
    nullableListOfOrderReasonDtoAdapter.toJson(writer, value.evaluationPositive)
    writer.name("cancel")
    nullableListOfOrderReasonDtoAdapter.toJson(writer, value.orderReason)
    writer.name("additional")
    nullableListOfReferenceDtoAdapter.toJson(writer, value.additional)
    writer.name("for_stock_packer")
    nullableListOfReferenceDtoAdapter.toJson(writer, value.forStockPacker)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrderReferencesDto").append(')') }
}
