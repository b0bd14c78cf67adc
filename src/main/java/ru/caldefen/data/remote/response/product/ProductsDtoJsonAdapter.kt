/*
 * Reads and writes ProductsDto as a JSON object by hand, one key at a time. The constructor gets a
 * nested adapter from Moshi for each field type, and fromJson and toJson hand each value to them.
 * fromJson gathers values into locals and builds the DTO only after the object ends, so keys may
 * arrive in any order. toJson always emits the same eleven names in a fixed order.
 */
package ru.caldefen.data.remote.response.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.caldefen.data.remote.response.common.PagingDto

internal class ProductsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductsDto>() {
  /**
   * A name's position in this list is the index selectName returns, so it must match the when
   * branches in fromJson: "text_before" is index 8 and lands in textBefore.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section", "items", "paging",
      "refs", "filter", "text_modal", "modal_header", "modal_button", "text_before", "18_years_old",
      "sections")

  private val sectionAdapter: JsonAdapter<SectionDto?> = moshi.adapter(SectionDto::class.java,
      emptySet(), "section")

  private val productListAdapter: JsonAdapter<List<ProductDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
      emptySet(), "productList")

  private val pagingAdapter: JsonAdapter<PagingDto?> = moshi.adapter(PagingDto::class.java,
      emptySet(), "paging")

  private val referencesAdapter: JsonAdapter<ProductsReferencesDto?> =
      moshi.adapter(ProductsReferencesDto::class.java, emptySet(), "references")

  private val filterSectionsAdapter: JsonAdapter<List<FilterSectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FilterSectionDto::class.java),
      emptySet(), "filterSections")

  /**
   * One String adapter serves all four text fields, and the one Boolean adapter below serves the
   * "18_years_old" key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "textModal")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isAgeCheckNeeded")

  private val favoriteSectionsAdapter: JsonAdapter<List<FavoriteFilterSectionDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteFilterSectionDto::class.java),
      emptySet(), "favoriteSections")

  /**
   * Each local starts as null and stays null when its key is missing, so the result may hold null
   * in any field.
   */
  override fun fromJson(reader: JsonReader): ProductsDto {
    var section: SectionDto? = null
    var productList: List<ProductDto>? = null
    var paging: PagingDto? = null
    var references: ProductsReferencesDto? = null
    var filterSections: List<FilterSectionDto>? = null
    var textModal: String? = null
    var headerModal: String? = null
    var buttonModal: String? = null
    var textBefore: String? = null
    var isAgeCheckNeeded: Boolean? = null
    var favoriteSections: List<FavoriteFilterSectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> section = sectionAdapter.fromJson(reader)
        1 -> productList = productListAdapter.fromJson(reader)
        2 -> paging = pagingAdapter.fromJson(reader)
        3 -> references = referencesAdapter.fromJson(reader)
        4 -> filterSections = filterSectionsAdapter.fromJson(reader)
        5 -> textModal = stringAdapter.fromJson(reader)
        6 -> headerModal = stringAdapter.fromJson(reader)
        7 -> buttonModal = stringAdapter.fromJson(reader)
        8 -> textBefore = stringAdapter.fromJson(reader)
        9 -> isAgeCheckNeeded = booleanAdapter.fromJson(reader)
        10 -> favoriteSections = favoriteSectionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next key when the server
          // sends a field this class does not know.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductsDto(
        section = section,
        productList = productList,
        paging = paging,
        references = references,
        filterSections = filterSections,
        textModal = textModal,
        headerModal = headerModal,
        buttonModal = buttonModal,
        textBefore = textBefore,
        isAgeCheckNeeded = isAgeCheckNeeded,
        favoriteSections = favoriteSections,
    )
  }

  /**
   * A null value is rejected here rather than written as JSON null; callers that need null output
   * must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProductsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null properties; whether a name appears in the output with null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("section")
    sectionAdapter.toJson(writer, value_.section)
    writer.name("items")
    productListAdapter.toJson(writer, value_.productList)
    writer.name("paging")
    pagingAdapter.toJson(writer, value_.paging)
    writer.name("refs")
    referencesAdapter.toJson(writer, value_.references)
    writer.name("filter")
    filterSectionsAdapter.toJson(writer, value_.filterSections)
    writer.name("text_modal")
    stringAdapter.toJson(writer, value_.textModal)
    writer.name("modal_header")
    stringAdapter.toJson(writer, value_.headerModal)
    writer.name("modal_button")
    stringAdapter.toJson(writer, value_.buttonModal)
    writer.name("text_before")
    stringAdapter.toJson(writer, value_.textBefore)
    writer.name("18_years_old")
    booleanAdapter.toJson(writer, value_.isAgeCheckNeeded)
    writer.name("sections")
    favoriteSectionsAdapter.toJson(writer, value_.favoriteSections)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of "GeneratedJsonAdapter(ProductsDto)": 21 characters for the
   * prefix with its bracket, 11 for the class name and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProductsDto").append(')') }
}
