/*
 * Decodes ZalmeLiaOrderRequest and tracks whether payment was present, so that an absent key goes
 * through the class's default-value constructor. fromJson records presence in a bit mask. It then
 * calls the primary constructor directly or invokes the synthetic defaults constructor through
 * reflection, and caches that constructor for later calls.
 */
package ru.caldefen.data.remote.request.zalmelia

import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for ZalmeLiaOrderRequest; payment may be absent, null or a string, and is always written,
 * as null when unset.
 */
internal class ZalmeLiaOrderRequestJsonAdapter(
  moshi: Moshi
) : com.squareup.moshi.JsonAdapter<ZalmeLiaOrderRequest>() {
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("payment")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "payment")

  @Volatile
  private var constructorRef: Constructor<ZalmeLiaOrderRequest>? = null

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): ZalmeLiaOrderRequest {
    var payment: String? = null
    // mask0 starts with every bit set, and a set bit means that parameter takes its default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payment = stringAdapter.fromJson(reader)
          // Clearing bit 0 marks payment as supplied, even when its JSON value is null. For
          // example, -1 becomes -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A value of -2 means payment was read, so its value is passed directly. An absent key leaves
    // mask0 at -1 and takes the reflective branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters default value, call constructor directly.
      ZalmeLiaOrderRequest(
          payment = payment
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<ZalmeLiaOrderRequest> =
          this.constructorRef ?:
          ZalmeLiaOrderRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing the mask lets the defaults constructor substitute the default for payment, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          payment,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value: ZalmeLiaOrderRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment")
    stringAdapter.toJson(writer, value.payment)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ZalmeLiaOrderRequest").append(')') }
}
