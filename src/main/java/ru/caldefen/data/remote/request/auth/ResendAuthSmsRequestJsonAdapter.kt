/*
 * Reads and writes ResendAuthSmsRequest as a JSON object with required "phone" and "token" strings
 * for Moshi. A single String adapter serves both fields. fromJson throws at once when either key
 * holds null and skips unknown keys. After the object ends it throws for a key that never
 * appeared.
 */
package ru.caldefen.data.remote.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendAuthSmsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResendAuthSmsRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of(
		"phone",
		"token"
	)
	
	/**
	 * The type is declared non-null, yet fromJson null-checks every result it returns.
	 */
	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java,
		emptySet(),
		"phone"
	)
	
	/**
	 * The capacity is the exact length: 21 + 20 + 1 characters.
	 */
	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("ResendAuthSmsRequest").append(')')
	}
	
	@Suppress("NullableProblems")
	override fun fromJson(reader: JsonReader): ResendAuthSmsRequest {
		var phone: String? = null
		var token: String? = null
		
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					phone = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
						"phone",
						"phone",
						reader
					)
				}
				1 -> {
					token = nullableStringAdapter.fromJson(reader)
						?: throw Util.unexpectedNull(
							"token",
							"token",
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
		// If both keys are missing, only phone is reported, because its check is evaluated first.
		return ResendAuthSmsRequest(
			phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
			token = token ?: throw Util.missingProperty("token", "token", reader)
		)
	}
	
	@Suppress("NullableProblems")
	override fun toJson(writer: JsonWriter, value_: ResendAuthSmsRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("phone")
		nullableStringAdapter.toJson(writer, value_.phone)
		writer.name("token")
		nullableStringAdapter.toJson(writer, value_.token)
		writer.endObject()
	}
}
