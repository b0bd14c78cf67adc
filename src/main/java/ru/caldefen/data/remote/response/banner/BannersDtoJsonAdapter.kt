/*
 * Reads and writes BannersDto as a JSON object whose only known key is "items", passing the list
 * of banner groups to a nested adapter. fromJson tracks in a bitmask whether "items" appeared and
 * picks the constructor to call from that.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class BannersDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannersDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val bannerGroupsAdapter: JsonAdapter<List<BannerGroupDto>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, BannerGroupDto::class.java),
        emptySet(), "bannerGroups")

  /**
   * Constructor that takes a defaults mask, found by reflection and cached after first use;
   * volatile so other threads see it, and racing first calls only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BannersDto>? = null

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BannersDto").append(')') }

  public override fun fromJson(reader: JsonReader): BannersDto {
    var bannerGroups: List<BannerGroupDto>? = null
    // Bit 0 stays set while "items" is absent; an explicit JSON null still clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bannerGroups = bannerGroupsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"items":[]} gives 0xfffffffe and calls the constructor directly; {} keeps -1, so the masked
    // constructor fills bannerGroups from its default.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BannersDto(
        bannerGroups = bannerGroups,
      )
    }
    val localConstructor: Constructor<BannersDto> = this.constructorRef ?:
        BannersDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      bannerGroups,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value: BannersDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    bannerGroupsAdapter.toJson(writer, value.bannerGroups)
    writer.endObject()
  }
}
