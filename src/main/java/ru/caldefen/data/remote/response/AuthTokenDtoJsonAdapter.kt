/*
 * Converts AuthTokenDto to and from a JSON object. fromJson matches each name against the options
 * table, keeps each recognized value in a local nullable and skips unknown names. After the object
 * closes, both fields must be set or it throws. toJson rejects a null DTO and writes both names in
 * a fixed order.
 */
package ru.caldefen.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthTokenDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthTokenDto>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is access_token and 1 is
   * expires_in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiresIn")

  public override fun fromJson(reader: JsonReader): AuthTokenDto {
    var accessToken: String? = null
    var expiresIn: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, unlike an absent name, which is caught only after
        // endObject.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> expiresIn = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn",
            "expires_in", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"access_token":"x"} with no expires_in, this throws missingProperty for expiresIn.
    return AuthTokenDto(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        expiresIn = expiresIn ?: throw Util.missingProperty("expiresIn", "expires_in", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, dto: AuthTokenDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, dto.accessToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, dto.expiresIn)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthTokenDto").append(')') }
}
