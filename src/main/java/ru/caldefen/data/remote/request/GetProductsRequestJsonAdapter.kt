/*
 * Reads and writes GetProductsRequest as a JSON object with eight keys, and maps each key to a
 * field through a shared options table. fromJson walks the object once. It stores each known value
 * in a local and clears one mask bit for each defaulted field it sees, and it skips unknown keys.
 * If all six defaulted fields were present, it calls the plain constructor. Otherwise it calls
 * Kotlin's default-arguments constructor by reflection and passes the mask so that absent fields
 * take their declared defaults. That constructor is looked up once and cached in constructorRef,
 * and toJson writes all eight keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

public class GetProductsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProductsRequest>() {
  /**
   * The order of these keys fixes the indexes that selectName returns in fromJson. The keys
   * filter, section and search map to the fields filters, sectionId and query.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "delivery_type", "page",
      "filter", "section", "brand", "search", "sort")

  /**
   * A JSON null for shop_id comes back as null here, and fromJson turns that into an error.
   */
  private val shopIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  /**
   * This nullable String adapter also serves section, brand, search and sort.
   */
  private val deliveryTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliveryType")

  private val pageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "page")

  private val filtersAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "filters")

  @Volatile
  private var constructorRef: Constructor<GetProductsRequest>? = null

  public override fun fromJson(reader: JsonReader): GetProductsRequest {
    var shopId: String? = null
    var deliveryType: String? = null
    var page: Int? = null
    var filters: Map<String, List<String>>? = null
    var sectionId: String? = null
    var brandId: String? = null
    var query: String? = null
    var sort: String? = null
    // Starts with all bits set. Bit n stands for constructor parameter n, and a set bit tells the
    // default-arguments constructor to use that parameter's default. Bits 0 (shopId) and 2 (page)
    // are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A shop_id that is present but null fails at once, and the error names both the
          // property and the JSON key.
          shopId = shopIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id",
              reader)
        }
        1 -> {
          deliveryType = deliveryTypeAdapter.fromJson(reader)
          // Clears bit 1, so deliveryType keeps the parsed value, even null, instead of its
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // page clears no bit. Its value goes to the constructor as read, or as null when the key
          // is absent.
          page = pageAdapter.fromJson(reader)
        }
        3 -> {
          filters = filtersAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sectionId = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          brandId = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          query = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sort = deliveryTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // For an unknown key, both the name and the value are consumed so the loop resumes at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff05 leaves only bits 0 and 2 set, which means all six defaulted keys were seen. For
    // example, a body with only shop_id and page leaves mask0 at -1, so the reflective path runs
    // with every default applied.
    if (mask0 == 0xffffff05.toInt()) {
      return GetProductsRequest(
          shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
          deliveryType = deliveryType,
          page = page,
          filters = filters,
          sectionId = sectionId,
          brandId = brandId,
          query = query,
          sort = sort,
      )
    }
    // Looks up the default-arguments constructor: the eight fields, then the Int mask and a marker
    // parameter that is passed as null.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GetProductsRequest> =
        this.constructorRef ?:
        GetProductsRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Integer::class.java, Map::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // shopId is checked again here because a missing shop_id key also reaches this path.
    return localConstructor.newInstance(
        shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
        deliveryType,
        page,
        filters,
        sectionId,
        brandId,
        query,
        sort,
        mask0,
        null
    )
  }

  /**
   * Writes every key in the same order as options. Null fields are still passed to the writer,
   * which decides whether they appear.
   */
  public override fun toJson(writer: JsonWriter, value_: GetProductsRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    shopIdAdapter.toJson(writer, value_.shopId)
    writer.name("delivery_type")
    deliveryTypeAdapter.toJson(writer, value_.deliveryType)
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.name("filter")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("section")
    deliveryTypeAdapter.toJson(writer, value_.sectionId)
    writer.name("brand")
    deliveryTypeAdapter.toJson(writer, value_.brandId)
    writer.name("search")
    deliveryTypeAdapter.toJson(writer, value_.query)
    writer.name("sort")
    deliveryTypeAdapter.toJson(writer, value_.sort)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GetProductsRequest").append(')')
  }
}
