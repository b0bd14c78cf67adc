/*
 * Reads and writes BrineRaMapDto as a JSON object keyed "id", "title", "items" and "refs", with
 * one nested adapter per field. Only id is required: fromJson fails on a JSON null for it, and
 * fails again after the object ends if the key never appeared. The other fields default to null
 * and unknown keys are skipped. toJson writes the same four keys in a fixed order.
 */
package ru.caldefen.data.remote.response.banner.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.shop.ShopDto
import ru.caldefen.data.remote.response.shop.ShopsReferencesDto

class BrineRaMapDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaMapDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items", "refs")

  /**
   * Typed as non-null, unlike titleAdapter, though both are built from String.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val shopsAdapter: JsonAdapter<List<ShopDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopDto::class.java), emptySet(),
          "shops")

  private val shopsReferencesAdapter: JsonAdapter<ShopsReferencesDto?> =
      moshi.adapter(ShopsReferencesDto::class.java, emptySet(), "shopsReferences")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BrineRaMapDto").append(')') }

  public override fun fromJson(reader: JsonReader): BrineRaMapDto {
    var id: String? = null
    var title: String? = null
    var shops: List<ShopDto>? = null
    var shopsReferences: ShopsReferencesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "id": null throws here with the reader's path, before the rest of the object
        // is read.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader)
        2 -> shops = shopsAdapter.fromJson(reader)
        3 -> shopsReferences = shopsReferencesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so an object lacking "id" fails only once it is fully
    // consumed; for example, {"title":"x"} throws the missing-property error.
    return BrineRaMapDto(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      title = title,
      shops = shops,
      shopsReferences = shopsReferences
    )
  }

  public override fun toJson(writer: JsonWriter, value: BrineRaMapDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    // The Kotlin field shops goes out under the key "items", and shopsReferences under "refs",
    // matching the keys read in fromJson.
    writer.name("items")
    shopsAdapter.toJson(writer, value.shops)
    writer.name("refs")
    shopsReferencesAdapter.toJson(writer, value.shopsReferences)
    writer.endObject()
  }
}
