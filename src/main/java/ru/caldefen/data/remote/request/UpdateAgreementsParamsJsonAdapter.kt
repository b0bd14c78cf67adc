/*
 * Converts UpdateAgreementsParams to and from a JSON object that holds the single key
 * agreement_accepted. fromJson skips any other key and requires that one to be present and
 * non-null. toJson always writes it.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateAgreementsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateAgreementsParams>() {
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpdateAgreementsParams").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("agreement_accepted")

  /**
   * Uses the adapter for the primitive boolean type, since the property is a non-null Boolean.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "agreementAccepted")

  public override fun fromJson(reader: JsonReader): UpdateAgreementsParams {
    // Boxed so that null marks a key not yet read, while false is a real value here.
    var agreementAccepted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> agreementAccepted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("agreementAccepted", "agreement_accepted", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without agreement_accepted throws rather than defaulting to false; for example, an
    // empty object fails here.
    return UpdateAgreementsParams(
        agreementAccepted = agreementAccepted ?: throw Util.missingProperty("agreementAccepted",
            "agreement_accepted", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UpdateAgreementsParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("agreement_accepted")
    booleanAdapter.toJson(writer, value.agreementAccepted)
    writer.endObject()
  }
}
