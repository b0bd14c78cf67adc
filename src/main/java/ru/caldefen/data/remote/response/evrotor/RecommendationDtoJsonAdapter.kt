/*
 * Converts RecommendationDto to and from JSON with Moshi's streaming reader and writer. The
 * adapters for strings, the product list and the references are fetched from Moshi once, at
 * construction, and reused on every call. Reading stores each known key in a nullable local and
 * skips unknown keys. It builds the object only after the closing brace, so all five fields are
 * required and non-null. Writing emits all five keys in a fixed order.
 */
package ru.caldefen.data.remote.response.evrotor

import ru.caldefen.data.remote.response.product.ProductDto
import ru.caldefen.data.remote.response.product.ProductsReferencesDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendationDto>() {
  /**
   * The order of these keys fixes the indices that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "recom_block_id",
      "items", "refs")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val productListAdapter: JsonAdapter<List<ProductDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java), emptySet(),
      "productList")

  private val referencesAdapter: JsonAdapter<ProductsReferencesDto> =
      moshi.adapter(ProductsReferencesDto::class.java, emptySet(), "references")

  override fun fromJson(reader: JsonReader): RecommendationDto {
    var title: String? = null
    var type: String? = null
    var recomBlockId: String? = null
    var productList: List<ProductDto>? = null
    var references: ProductsReferencesDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null throws unexpectedNull at once, and a repeated key simply
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        1 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        2 -> {
            recomBlockId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recomBlockId", "recom_block_id", reader)
        }
        3 -> {
            productList = productListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("productList", "items", reader)
        }
        4 -> {
            references = referencesAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("references", "refs", reader)
        }
        -1 -> {
          // Names not in options come back as -1, and both the name and its whole value, nested or
          // not, are skipped so the reader stays positioned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after endObject; for example, an object with no refs
    // key fails with missingProperty naming references and refs.
    return RecommendationDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        recomBlockId = recomBlockId ?: throw Util.missingProperty("recomBlockId", "recom_block_id",
            reader),
        productList = productList ?: throw Util.missingProperty("productList", "items", reader),
        references = references ?: throw Util.missingProperty("references", "refs", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecommendationDto?) {
    // Null is rejected instead of written, so callers that need nullable output wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("recom_block_id")
    stringAdapter.toJson(writer, value.recomBlockId)
    writer.name("items")
    productListAdapter.toJson(writer, value.productList)
    writer.name("refs")
    referencesAdapter.toJson(writer, value.references)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length: 21 characters of prefix, 17 for RecommendationDto and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RecommendationDto").append(')')
  }
}
