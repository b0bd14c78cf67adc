/*
 * Reads and writes CheckRegistrationDto as a JSON object with keys on_site and have_card, passing
 * both values through one Boolean adapter. fromJson records in a bit mask which keys it has seen.
 * When both keys appear it calls the plain constructor. Otherwise it uses a reflective defaults
 * constructor, cached after first use, so that missing fields keep their declared defaults.
 */
package ru.caldefen.data.remote.response.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CheckRegistrationDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckRegistrationDto>() {
  /**
   * The index order matches the when branches in fromJson: 0 is on_site and 1 is have_card.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("on_site", "have_card")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isOnSite")

  /**
   * Filled on first lookup. If two threads race, the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<CheckRegistrationDto>? = null

  public override fun fromJson(reader: JsonReader): CheckRegistrationDto {
    var isOnSite: Boolean? = false
    var haveCard: Boolean? = false
    // All bits start set. Clearing bit 0 or bit 1 records that on_site or have_card was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws instead of falling back to the default. A repeated key
          // overwrites the earlier value.
          isOnSite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnSite", "on_site", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          haveCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveCard",
              "have_card", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when both low bits were cleared, meaning both keys were present.
    return if (mask0 == 0xfffffffc.toInt()) {
      CheckRegistrationDto(
        isOnSite = isOnSite!!,
        haveCard = haveCard!!
      )
    } else {
      // For example, {"on_site":true} leaves mask0 at 0xfffffffe. Bit 1 stays set, so the
      // constructor gives haveCard its declared default of false.
      val localConstructor: Constructor<CheckRegistrationDto> = this.constructorRef ?:
          CheckRegistrationDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isOnSite,
          haveCard,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckRegistrationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("on_site")
    booleanAdapter.toJson(writer, value_.isOnSite)
    writer.name("have_card")
    booleanAdapter.toJson(writer, value_.haveCard)
    // Both keys are always written, whatever the input originally contained.
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckRegistrationDto").append(')') }
}
