/*
 * Reads and writes the FeatureTogglesRemoteConfig wrapper with Moshi. The items array goes to a
 * list adapter, which decodes each element with the adapter Moshi resolves for
 * FeatureToggleRemoteConfig. Any other key is skipped, and the whole object fails if items is
 * absent or null.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureTogglesRemoteConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureTogglesRemoteConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<FeatureToggleRemoteConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeatureToggleRemoteConfig::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): FeatureTogglesRemoteConfig {
    // This stays null until the items key is read, which is how an absent key is detected after
    // the loop.
    var items: List<FeatureToggleRemoteConfig>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for items is rejected as unexpectedNull, a different error from the
        // missingProperty thrown for an absent key.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return FeatureTogglesRemoteConfig(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeatureTogglesRemoteConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FeatureTogglesRemoteConfig")
          .append(')')
    }
}
