/*
 * Reads and writes AuthSmsRequest as a JSON object with one required "phone" string for Moshi.
 * fromJson fails at once on an explicit null, and fails after the object ends if the key never
 * appeared. Other keys are skipped, and a repeated key keeps its last value.
 */
package ru.caldefen.data.remote.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthSmsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthSmsRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of("phone")
	
	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"phone"
	)
	
	/**
	 * The capacity is the exact length: 21 + 14 + 1 characters.
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("AuthSmsRequest").append(')')
	}
	
	@Suppress("NullableProblems")
	override fun fromJson(reader: JsonReader): AuthSmsRequest {
		var phone: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					phone = nullableStringAdapter.fromJson(reader)
					// An explicit null is rejected here, before a later duplicate key could
					// replace it.
					phone ?: throw Util.unexpectedNull(
						"phone",
						"phone",
						reader
					)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// phone can only be null here when no "phone" key appeared at all.
		return AuthSmsRequest(phone ?: throw Util.missingProperty("phone", "phone", reader))
	}
	
	@Suppress("NullableProblems")
	override fun toJson(writer: JsonWriter, value_: AuthSmsRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("phone")
		nullableStringAdapter.toJson(writer, value_.phone)
		writer.endObject()
	}
}
