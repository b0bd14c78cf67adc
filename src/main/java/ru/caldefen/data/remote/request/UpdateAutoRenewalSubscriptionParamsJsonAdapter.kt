/*
 * Converts UpdateAutoRenewalSubscriptionParams to and from a JSON object with keys "id" and
 * "action", using Moshi's streaming reader and writer. Reading walks the object once and stores
 * each known field in a nullable local. The data class is built only after endObject, so the order
 * of keys in the input does not matter. Writing emits both keys in a fixed order, id first.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdateAutoRenewalSubscriptionParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAutoRenewalSubscriptionParams>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "id",
   * 1 for "action" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "action")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subscriptionId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "autoRenewalChecked")

  override fun toString(): String = "GeneratedJsonAdapter(${"UpdateAutoRenewalSubscriptionParams"})"

  override fun fromJson(reader: JsonReader): UpdateAutoRenewalSubscriptionParams {
    var subscriptionId: String? = null
    var autoRenewalChecked: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "id", reader)

        1 -> autoRenewalChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "autoRenewalChecked", "action", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key present with a JSON null value throws unexpectedNull inside the loop. A key never seen
    // leaves its local null and throws missingProperty here; for example, {"id":"a"} fails on
    // "action".
    return UpdateAutoRenewalSubscriptionParams(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId", "id",
            reader),
        autoRenewalChecked = autoRenewalChecked ?: throw Util.missingProperty("autoRenewalChecked",
            "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAutoRenewalSubscriptionParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.subscriptionId)
    writer.name("action")
    booleanAdapter.toJson(writer, value_.autoRenewalChecked)
    writer.endObject()
  }
}
