/*
 * Converts a ConfirmProductReplacesRequest to and from a JSON object with the keys id and items.
 * It uses Moshi's String adapter for the order id and a List<ConfirmReplacesRequest> adapter for
 * the items. Parsing records which keys appeared in a bit mask and uses it to pick the plain
 * constructor or the defaults-taking one. Writing emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ConfirmProductReplacesRequest].
 */
class ConfirmProductReplacesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfirmProductReplacesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Built from a parameterized List type so the element type survives erasure, which lets Moshi
   * find the adapter for each ConfirmReplacesRequest element.
   */
  private val nullableListOfConfirmReplacesRequestAdapter: JsonAdapter<List<ConfirmReplacesRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConfirmReplacesRequest::class.java),
      emptySet(), "items")

  /**
   * Filled lazily on the first parse that misses a key. It is volatile so a stored constructor is
   * visible to other threads, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ConfirmProductReplacesRequest>? = null

  override fun fromJson(reader: JsonReader): ConfirmProductReplacesRequest {
    var orderId: String? = null
    var items: List<ConfirmReplacesRequest>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          items = nullableListOfConfirmReplacesRequestAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~3 is -4, meaning bits 0 and 1 were both cleared. Example: JSON with only id gives -1 and ~1
    // = -2, so the else branch runs with bit 1 still set and items takes its declared default.
    return if (mask0 == 3.inv()) {
      ConfirmProductReplacesRequest(
          orderId = orderId,
          items = items
      )
    } else {
      val localConstructor: Constructor<ConfirmProductReplacesRequest> =
          this@ConfirmProductReplacesRequestJsonAdapter.constructorRef ?:
          ConfirmProductReplacesRequest::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@ConfirmProductReplacesRequestJsonAdapter.constructorRef = it }
      localConstructor.newInstance(
          orderId,
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmProductReplacesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("items")
    nullableListOfConfirmReplacesRequestAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ConfirmProductReplacesRequest").append(')') }
}
