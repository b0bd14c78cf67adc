/*
 * Converts ForceUpdateRemoteConfig to and from a JSON object with Moshi. fromJson matches each key
 * to an index through options, keeps each value in a nullable local, and builds the data class
 * only after the object closes. toJson writes the five keys in a fixed order. String and Boolean
 * values go through delegate adapters taken from the supplied Moshi.
 */
package ru.caldefen.data.remote.remoteconfig.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ForceUpdateRemoteConfigJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<ForceUpdateRemoteConfig>() {
	/**
	 * The order of these keys sets the indices that selectName returns, so 0 is last_version and 4
	 * is title. Reordering them means changing the when branches as well.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("last_version", "message",
			"forced_update", "is_enabled", "title")
	private val stringAdapter: JsonAdapter<String> =
			moshi.adapter(String::class.java, emptySet(), "version")
	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
			"forceUpdate")

	override fun fromJson(reader: JsonReader): ForceUpdateRemoteConfig {
		// Each local stays null until its key is read, and a key that appears twice overwrites the
		// earlier value.
		var version: String? = null
		var message: String? = null
		var forceUpdate: Boolean? = null
		var isEnabled: Boolean? = null
		var title: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// If a key is present with a JSON null value, parsing fails here at once, and the
				// error names both the Kotlin property and the JSON key.
				0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
						"last_version", reader)
				1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
						"message", reader)
				2 -> forceUpdate = booleanAdapter.fromJson(reader) ?:
					throw Util.unexpectedNull("forceUpdate", "forced_update", reader)
				3 -> isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"isEnabled", "is_enabled", reader)
				4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
						"title", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An absent key leaves its local null, so every key is required. For example, an object
		// with no title fails here even when the other four keys are valid.
		return ForceUpdateRemoteConfig(
				version = version ?: throw Util.missingProperty("version", "last_version", reader),
				message = message ?: throw Util.missingProperty("message", "message", reader),
				forceUpdate = forceUpdate ?: throw Util.missingProperty("forceUpdate",
						"forced_update", reader),
				isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "is_enabled",
						reader),
				title = title ?: throw Util.missingProperty("title", "title", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ForceUpdateRemoteConfig?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("last_version")
		stringAdapter.toJson(writer, value.version)
		writer.name("message")
		stringAdapter.toJson(writer, value.message)
		writer.name("forced_update")
		booleanAdapter.toJson(writer, value.forceUpdate)
		writer.name("is_enabled")
		booleanAdapter.toJson(writer, value.isEnabled)
		writer.name("title")
		stringAdapter.toJson(writer, value.title)
		writer.endObject()
	}

	/**
	 * The capacity of 45 equals the length of the fixed label that follows.
	 */
	override fun toString(): String = buildString(45) {
		append("GeneratedJsonAdapter(").append("ForceUpdateRemoteConfig").append(')')
	}
}
