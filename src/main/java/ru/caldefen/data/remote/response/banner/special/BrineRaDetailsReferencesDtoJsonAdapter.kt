/*
 * Converts BrineRaDetailsReferencesDto to and from JSON with Moshi. Each of its four list
 * properties goes through a nullable list adapter that is obtained once in the constructor.
 * Reading walks the object's keys, stores each decoded list in a local and clears one bit of a
 * mask for each key seen. That mask then decides whether the plain constructor or the
 * defaults-aware constructor builds the result. Writing emits all four keys in a fixed order
 * through the same adapters.
 */
package ru.caldefen.data.remote.response.banner.special

import ru.caldefen.data.remote.response.common.HintDto
import ru.caldefen.data.remote.response.product.StickerDto
import ru.caldefen.data.remote.response.shop.ShopServiceDto
import ru.caldefen.data.remote.response.shop.ShopTypeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrineRaDetailsReferencesDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BrineRaDetailsReferencesDto>() {
  /**
   * Option indexes 0 to 3 drive the when branches in fromJson, so reordering these names requires
   * reordering those branches and their mask bits. The JSON names type and services feed the
   * shopTypes and shopServices properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stickers",
      "hints", "type", "services")

  private val nullableListOfStickerDtoAdapter: JsonAdapter<List<StickerDto>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, StickerDto::class.java),
      emptySet(), "stickers")

  private val nullableListOfHintDtoAdapter: JsonAdapter<List<HintDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HintDto::class.java), emptySet(),
      "hints")

  private val nullableListOfShopTypeDtoAdapter: JsonAdapter<List<ShopTypeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopTypeDto::class.java),
      emptySet(), "shopTypes")

  private val nullableListOfShopServiceDtoAdapter: JsonAdapter<List<ShopServiceDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShopServiceDto::class.java),
      emptySet(), "shopServices")

  /**
   * Holds the defaults-aware constructor, looked up by reflection on the first read that leaves a
   * key out and reused afterwards. It is volatile so other threads see the cached reference.
   */
  @Volatile
  private var constructorRef: Constructor<BrineRaDetailsReferencesDto>? = null

  override fun fromJson(reader: JsonReader): BrineRaDetailsReferencesDto {
    // Each cleared bit marks a parameter read from the JSON; set bits are left to defaults
    var mask0 = -1
    var stickers: List<StickerDto>? = null
    var hints: List<HintDto>? = null
    var shopTypes: List<ShopTypeDto>? = null
    var shopServices: List<ShopServiceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // stickers
          stickers = nullableListOfStickerDtoAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // falling back to its default. A repeated key overwrites the earlier list.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // hints
          hints = nullableListOfHintDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // shopTypes
          shopTypes = nullableListOfShopTypeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // shopServices
          shopServices = nullableListOfShopServiceDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader. endObject( )
    // The low four bits are all clear only when every key appeared. For example, a body with just
    // stickers and hints leaves mask0 at 0xfffffffc, with bits 2 and 3 still set, so the
    // reflective path supplies defaults for shopTypes and shopServices.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BrineRaDetailsReferencesDto(stickers, hints, shopTypes, shopServices)
    } else {
      val localConstructor: Constructor<BrineRaDetailsReferencesDto> = this.constructorRef
          ?: BrineRaDetailsReferencesDto::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
          // Avoid reallocation if parallel initialization happens to execute this block
          this.constructorRef = it
        }
      // The trailing null fills the default constructor marker slot
      localConstructor.newInstance(stickers, hints, shopTypes, shopServices, mask0, null)
    }
  }

  override fun toString(): String{
    return buildString(55) {
      append("GeneratedJsonAdapter(").append("BrineRaDetailsReferencesDto").append(')')
    }
  }

  override fun toJson(writer: JsonWriter, value_: BrineRaDetailsReferencesDto?){
    // A null input is rejected here rather than written as JSON null. The list properties
    // themselves may be null and are passed to their nullable adapters.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    
    writer.beginObject()
    writer.name("stickers")
    nullableListOfStickerDtoAdapter.toJson(writer, value_.stickers)
    writer.name("hints")
    nullableListOfHintDtoAdapter.toJson(writer, value_.hints)
    writer.name("type")
    nullableListOfShopTypeDtoAdapter.toJson(writer, value_.shopTypes)
    writer.name("services")
    nullableListOfShopServiceDtoAdapter.toJson(writer, value_.shopServices)
    writer.endObject()
  }
}
