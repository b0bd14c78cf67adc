/*
 * Converts ProductDetailsDto to and from a JSON object with the keys item, sections and refs,
 * passing each value to a delegate adapter from Moshi. fromJson records which keys appeared in a
 * bitmask. If all three appeared, it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor through reflection and caches that constructor. toJson writes all
 * three keys every time, passing nulls on to the delegates.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.catalog.CatalogSectionDto

class ProductDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailsDto>() {

  private val options: JsonReader.Options = JsonReader.Options.of("item", "sections", "refs")

  private val productAdapter: JsonAdapter<ProductDto?> = moshi.adapter(ProductDto::class.java,
      emptySet(), "product")

  /**
   * Builds the parameterized List<CatalogSectionDto> type, so list elements are read with the
   * adapter for CatalogSectionDto.
   */
  private val sectionsAdapter: JsonAdapter<List<CatalogSectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CatalogSectionDto::class.java),
      emptySet(), "sections")

  private val referencesAdapter: JsonAdapter<ProductsReferencesDto?> =
      moshi.adapter(ProductsReferencesDto::class.java, emptySet(), "references")

  /**
   * Volatile makes a constructor cached by one thread visible to the others, and a race only
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ProductDetailsDto>? = null

  override fun fromJson(reader: JsonReader): ProductDetailsDto {
    var product: ProductDto? = null
    var sections: List<CatalogSectionDto>? = null
    var references: ProductsReferencesDto? = null
    // Every bit starts set, and clearing 0x1, 0x2 or 0x4 marks item, sections or refs as present.
    // Bits left set tell the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still counts as present, because these fields are
          // nullable.
          product = productAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          sections = sectionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          references = referencesAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is -1 with the low three bits cleared, meaning all keys were seen. For example,
    // JSON with only item leaves mask0 at 0xfffffffe (-2), which takes the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ProductDetailsDto(
          product = product,
          sections = sections,
          references = references
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProductDetailsDto> = this.constructorRef ?:
          ProductDetailsDto::class.java.getDeclaredConstructor(ProductDto::class.java,
          List::class.java, ProductsReferencesDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the looked-up signature: the three fields, the mask, and null for the
      // marker parameter.
      localConstructor.newInstance(
          product,
          sections,
          references,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    productAdapter.toJson(writer, value_.product)
    writer.name("sections")
    sectionsAdapter.toJson(writer, value_.sections)
    writer.name("refs")
    referencesAdapter.toJson(writer, value_.references)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ProductDetailsDto").append(')')
  }
}
