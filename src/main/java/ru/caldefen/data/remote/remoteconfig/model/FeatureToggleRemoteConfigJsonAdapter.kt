/*
 * Reads and writes FeatureToggleRemoteConfig as a JSON object with Moshi. Each field is handed to
 * a child adapter that is taken from the Moshi instance once, at construction. Decoding gathers
 * the fields into nullable locals in whatever order the keys arrive, then builds the model. A
 * missing or null required field therefore surfaces as a JSON error, not a null-pointer error.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeatureToggleRemoteConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeatureToggleRemoteConfig>() {
  /**
   * The key order fixes the index that selectName returns: 0 for name, 1 for is_enabled, 2 for
   * args, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "is_enabled", "args")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnabled")

  private val listAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Any::class.java), emptySet(), "args")

  override fun fromJson(reader: JsonReader): FeatureToggleRemoteConfig {
    var name: String? = null
    var isEnabled: Boolean? = null
    var args: List<Any>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        1 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "is_enabled", reader)

        // There is no null check here, so an explicit null and a missing key both leave args null.
        2 -> args = listAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required key that never appeared throws missingProperty here; for example, {"name":"x"}
    // fails on is_enabled.
    return FeatureToggleRemoteConfig(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled", reader),
        args = args
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeatureToggleRemoteConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("is_enabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("args")
    listAdapter.toJson(writer, value_.args)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FeatureToggleRemoteConfig")
          .append(')')
    }
}
