/*
 * Reads and writes UpdateAutoRenewalSubscriptionRequest as a JSON object with a single
 * "subscriptions" array. Each array element goes through the adapter Moshi resolves for
 * UpdateAutoRenewalSubscriptionParams, so the parsing rules for elements live there. Unknown keys
 * are skipped on read, and writing emits only the one key.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class UpdateAutoRenewalSubscriptionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAutoRenewalSubscriptionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptions")

  /**
   * The parameterized List type lets Moshi build a collection adapter that hands each element to
   * the params adapter.
   */
  private val listAdapter:
      JsonAdapter<List<UpdateAutoRenewalSubscriptionParams>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateAutoRenewalSubscriptionParams::class.java), emptySet(), "subscriptions")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"UpdateAutoRenewalSubscriptionRequest"})"

  override
      fun fromJson(reader: JsonReader): UpdateAutoRenewalSubscriptionRequest {
    var subscriptions: List<UpdateAutoRenewalSubscriptionParams>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptions = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptions", "subscriptions", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and yields an empty list. Only an absent key or a null value
    // fails, with missingProperty or unexpectedNull respectively.
    return UpdateAutoRenewalSubscriptionRequest(
        subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "subscriptions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAutoRenewalSubscriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptions")
    listAdapter.toJson(writer, value_.subscriptions)
    writer.endObject()
  }
}
