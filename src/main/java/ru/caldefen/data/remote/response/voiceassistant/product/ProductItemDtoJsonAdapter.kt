/*
 * Converts between JSON objects and ProductItemDto with Moshi, mapping keys such as "avg_weight",
 * "18_years_old" or "percent" onto the DTO's properties. fromJson reads the object once and stores
 * each recognised key in a nullable local variable, chosen by the key's index in the options
 * table. It then checks that every required value was seen and builds the DTO. Because refs has a
 * constructor default, a bit mask records whether it was read: if it was, the normal constructor
 * is called, and if not, a synthetic constructor found by reflection fills in defaults. toJson
 * writes all 33 properties back in a fixed order.
 */
package ru.caldefen.data.remote.response.voiceassistant.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.MeasureParamsDto
import ru.caldefen.data.remote.response.voiceassistant.common.ProductRefsDto
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the delegate adapters in the field initialisers; the
 * only state kept between calls is the cached constructor.
 */
class ProductItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductItemDto>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson rely on
   * that position. Inserting, removing or reordering a key means renumbering those branches to
   * match. Matching is on exact strings, so the camelCase "isPmProduct" and "18_years_old" must
   * appear in the payload exactly as written.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "name",
      "18_years_old",
      "alcohol",
      "article",
      "avg_weight",
      "carbo",
      "cart",
      "chemical",
      "club_in",
      "daily_limit",
      "description",
      "energy",
      "fats",
      "favorite",
      "hint",
      "is_disp_per_100",
      "kick_in",
      "old_price",
      "params",
      "percent",
      "pic",
      "price",
      "protein",
      "refs",
      "stickers",
      "units",
      "buy_in_shop",
      "hide_price",
      "available",
      "rating",
      "review",
      "isPmProduct",
  )

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Boxed types (javaObjectType) are used for properties the DTO allows to be null, so a JSON null
   * or an absent key leaves the property null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is18YearsOld")

  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "avgWeight")

  /**
   * Same Boolean type as booleanAdapter but declared non-null; fromJson pairs it with a ?: throw
   * check, so required flags such as cart or favorite can never end up null.
   */
  private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "cart")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hint")

  /**
   * Types.newParameterizedType gives Moshi the key and value types of the map. params is optional
   * and may stay null, unlike units, which is required.
   */
  private val paramsAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          String::class.java), emptySet(), "params")

  /**
   * Shared by the "percent" key, stored in discount, and by "review"; both may be null.
   */
  private val nullableIntegerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")

  /**
   * Nested refs objects are handed to whatever adapter Moshi resolves for ProductRefsDto.
   */
  private val refsAdapter: JsonAdapter<ProductRefsDto?> = moshi.adapter(ProductRefsDto::class.java,
      emptySet(), "refs")

  private val stickersAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "stickers")

  private val unitsAdapter: JsonAdapter<Map<String, MeasureParamsDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
          MeasureParamsDto::class.java), emptySet(), "units")

  @Volatile
  private var constructorRef: Constructor<ProductItemDto>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProductItemDto)"

  /**
   * Keys not listed in options are skipped, and a repeated key overwrites the earlier value.
   * Required properties are checked only once the object has been fully read, so an absent key is
   * reported after endObject.
   */
  override fun fromJson(reader: JsonReader): ProductItemDto {
    var id: Int? = null
    var name: String? = null
    var `is18YearsOld`: Boolean? = null
    var alcohol: Boolean? = null
    var article: String? = null
    var avgWeight: Double? = null
    var carbo: Double? = null
    var cart: Boolean? = null
    var chemical: String? = null
    var clubIn: Boolean? = null
    var dailyLimit: Double? = null
    var description_: String? = null
    var energy: Double? = null
    var fats: Double? = null
    var isFavorite: Boolean? = null
    var hint: String? = null
    var isDispPer100: Boolean? = null
    var kickIn: Boolean? = null
    var oldPrice: Double? = null
    var params: Map<String, String>? = null
    var discount: Int? = null
    var pic: String? = null
    var price: Double? = null
    var protein: Double? = null
    var refs: ProductRefsDto? = null
    var stickers: List<String>? = null
    var units: Map<String, MeasureParamsDto>? = null
    var isBuyInShop: Boolean? = null
    var isHidePrice: Boolean? = null
    var isAvailable: Boolean? = null
    var rating: Double? = null
    var review: Int? = null
    var isPmProduct: Boolean? = null
    // One bit per constructor parameter. It starts as -1, with all 32 bits set, meaning every
    // default is requested; only the refs branch ever clears a bit.
    var mask__0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name matched no entry in options; 0 to 32 index the keys in their listed
      // order.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unexpected
          // structures do not derail the loop.
          reader.skipValue()
        }
        0 -> {
          // The ?: throw turns a null result into a JsonDataException that names both the property
          // and its JSON key. The same pattern guards every required property below and separates
          // an explicit JSON null from an absent key, which missingProperty reports later.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          // Nullable flags like this one accept a JSON null and stay null when the key is absent;
          // neither case raises an error.
          `is18YearsOld` = booleanAdapter.fromJson(reader)
        }
        3 -> {
          alcohol = booleanAdapter.fromJson(reader)
        }
        4 -> {
          article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
              "article", reader)
        }
        5 -> {
          avgWeight = doubleAdapter.fromJson(reader)
        }
        6 -> {
          carbo = doubleAdapter.fromJson(reader)
        }
        7 -> {
          // cart is required: a JSON null throws here, and an absent key throws when the DTO is
          // built.
          cart = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart",
              "cart", reader)
        }
        8 -> {
          chemical = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chemical",
              "chemical", reader)
        }
        9 -> {
          clubIn = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clubIn",
              "club_in", reader)
        }
        10 -> {
          dailyLimit = doubleAdapter.fromJson(reader)
        }
        11 -> {
          // The local is named description_ but is passed to the description parameter. Error
          // messages use the property name first and the JSON key second.
          description_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        12 -> {
          energy = doubleAdapter.fromJson(reader)
        }
        13 -> {
          fats = doubleAdapter.fromJson(reader)
        }
        14 -> {
          isFavorite = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFavorite",
              "favorite", reader)
        }
        15 -> {
          hint = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          isDispPer100 = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDispPer100", "is_disp_per_100", reader)
        }
        17 -> {
          kickIn = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isKickIn",
              "kick_in", reader)
        }
        18 -> {
          oldPrice = doubleAdapter.fromJson(reader)
        }
        19 -> {
          params = paramsAdapter.fromJson(reader)
        }
        20 -> {
          // The JSON key is "percent" but the value lands in discount; toJson writes it back under
          // "percent".
          discount = nullableIntegerAdapter.fromJson(reader)
        }
        21 -> {
          pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic", "pic", reader)
        }
        22 -> {
          price = doubleAdapter.fromJson(reader)
        }
        23 -> {
          protein = doubleAdapter.fromJson(reader)
        }
        24 -> {
          // 0xfeffffff has every bit set except bit 24, which is refs' position among the
          // constructor parameters, so -1 and 0xfeffffff gives 0xfeffffff. An explicit JSON null
          // also clears the bit, so the DTO gets null rather than the default.
          refs = refsAdapter.fromJson(reader)
          // refs has a default value; mark it as present
          mask__0 = mask__0 and 0xfeffffff.toInt()
        }
        25 -> {
          stickers = stickersAdapter.fromJson(reader)
        }
        26 -> {
          // units is a required map whose values are parsed by the MeasureParamsDto adapter. An
          // explicit null throws here; an absent key throws when the DTO is built.
          units = unitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units",
              reader)
        }
        27 -> {
          isBuyInShop = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBuyInShop", "buy_in_shop", reader)
        }
        28 -> {
          isHidePrice = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isHidePrice", "hide_price", reader)
        }
        29 -> {
          isAvailable = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isAvailable", "available", reader)
        }
        30 -> {
          rating = doubleAdapter.fromJson(reader)
        }
        31 -> {
          review = nullableIntegerAdapter.fromJson(reader)
        }
        32 -> {
          isPmProduct = primitiveBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPmProduct", "isPmProduct", reader)
        }
      }
    }
    // Consumes the closing brace. Checks for required values run only after this point, against
    // the fully read object.
    reader.endObject()
    // Equality holds only when the refs branch ran, because no other branch touches the mask.
    // Example: a payload containing refs leaves 0xfeffffff and uses the plain constructor; one
    // without refs leaves -1 and takes the reflective path.
    if (mask__0 == 0xfeffffff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST", "USELESS_CAST")
      return ProductItemDto(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          is18YearsOld = `is18YearsOld`,
          alcohol = alcohol,
          article = article ?: throw Util.missingProperty("article", "article", reader),
          avgWeight = avgWeight,
          carbo = carbo,
          cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
          chemical = chemical ?: throw Util.missingProperty("chemical", "chemical", reader),
          clubIn = clubIn ?: throw Util.missingProperty("clubIn", "club_in", reader),
          dailyLimit = dailyLimit,
          description = description_ ?: throw Util.missingProperty("description", "description",
              reader),
          energy = energy,
          fats = fats,
          isFavorite = isFavorite ?: throw Util.missingProperty("isFavorite", "favorite", reader),
          hint = hint,
          isDispPer100 = isDispPer100 ?: throw Util.missingProperty("isDispPer100", "is_disp_per_100", reader),
          isKickIn = kickIn ?: throw Util.missingProperty("isKickIn", "kick_in", reader),
          oldPrice = oldPrice,
          params = params,
          discount = discount,
          pic = pic ?: throw Util.missingProperty("pic", "pic", reader),
          price = price,
          protein = protein,
          refs = refs,
          stickers = stickers,
          units = units ?: throw Util.missingProperty("units", "units", reader),
          isBuyInShop = isBuyInShop ?: throw Util.missingProperty("isBuyInShop", "buy_in_shop", reader),
          isHidePrice = isHidePrice ?: throw Util.missingProperty("isHidePrice", "hide_price",
              reader),
          isAvailable = isAvailable ?: throw Util.missingProperty("isAvailable", "available",
              reader),
          rating = rating,
          review = review,
          isPmProduct = isPmProduct ?: throw Util.missingProperty("isPmProduct", "isPmProduct", reader),
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      var localConstructor = this.constructorRef
      // Only the first call pays for the reflective lookup; later calls reuse constructorRef.
      if (localConstructor == null) {
        // The parameter types must match ProductItemDto's constructor in order and in primitive
        // versus boxed form, followed by two Int masks and the marker class. 33 properties do not
        // fit one 32-bit mask, hence the second Int. Any change to the DTO's constructor must be
        // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = ProductItemDto::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            // id
            String::class.java,
            // name
            Boolean::class.javaObjectType,
            // is18YearsOld
            Boolean::class.javaObjectType,
            // alcohol
            String::class.java,
            // article
            Double::class.javaObjectType,
            // avgWeight
            Double::class.javaObjectType,
            // carbo
            Boolean::class.javaPrimitiveType,
            // cart
            String::class.java,
            // chemical
            Boolean::class.javaPrimitiveType,
            // clubIn
            Double::class.javaObjectType,
            // dailyLimit
            String::class.java,
            // description
            Double::class.javaObjectType,
            // energy
            Double::class.javaObjectType,
            // fats
            Boolean::class.javaPrimitiveType,
            // isFavorite
            String::class.java,
            // hint
            Boolean::class.javaPrimitiveType,
            // isDispPer100
            Boolean::class.javaPrimitiveType,
            // isKickIn
            Double::class.javaObjectType,
            // oldPrice
            Map::class.java,
            // params
            Int::class.javaObjectType,
            // discount
            String::class.java,
            // pic
            Double::class.javaObjectType,
            // price
            Double::class.javaObjectType,
            // protein
            ProductRefsDto::class.java,
            // refs
            List::class.java,
            // stickers
            Map::class.java,
            // units
            Boolean::class.javaPrimitiveType,
            // isBuyInShop
            Boolean::class.javaPrimitiveType,
            // isHidePrice
            Boolean::class.javaPrimitiveType,
            // isAvailable
            Double::class.javaObjectType,
            // rating
            Int::class.javaObjectType,
            // review
            Boolean::class.javaPrimitiveType,
            // isPmProduct
            Int::class.javaPrimitiveType,
            // mask__0
            Int::class.javaPrimitiveType,
            // mask__1
            Util.DEFAULT_CONSTRUCTOR_MARKER,
            // DefaultConstructorMarker
            )
        // Stored only after a successful lookup, so a failed lookup is retried on the next call.
        this.constructorRef = localConstructor
      }
      // Arguments follow the same order as the parameter types above. Required values are still
      // checked with missingProperty, and nullable ones pass through as read. After them come
      // mask__0 (still -1 on this path), -1 for the second mask, and null for the marker.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          `is18YearsOld`,
          alcohol,
          article ?: throw Util.missingProperty("article", "article", reader),
          avgWeight,
          carbo,
          cart ?: throw Util.missingProperty("cart", "cart", reader),
          chemical ?: throw Util.missingProperty("chemical", "chemical", reader),
          clubIn ?: throw Util.missingProperty("clubIn", "club_in", reader),
          dailyLimit,
          description_ ?: throw Util.missingProperty("description", "description", reader),
          energy,
          fats,
          isFavorite ?: throw Util.missingProperty("isFavorite", "favorite", reader),
          hint,
          isDispPer100 ?: throw Util.missingProperty("isDispPer100", "is_disp_per_100", reader),
          kickIn ?: throw Util.missingProperty("isKickIn", "kick_in", reader),
          oldPrice,
          params,
          discount,
          pic ?: throw Util.missingProperty("pic", "pic", reader),
          price,
          protein,
          refs,
          stickers,
          units ?: throw Util.missingProperty("units", "units", reader),
          isBuyInShop ?: throw Util.missingProperty("isBuyInShop", "buy_in_shop", reader),
          isHidePrice ?: throw Util.missingProperty("isHidePrice", "hide_price", reader),
          isAvailable ?: throw Util.missingProperty("isAvailable", "available", reader),
          rating,
          review,
          isPmProduct ?: throw Util.missingProperty("isPmProduct", "isPmProduct", reader),
          mask__0,
          -1,
          null, // DefaultConstructorMarker
      )
    }
  }

  /**
   * Takes a non-null DTO only. Each property is written through the same delegate adapter that
   * reads it, so types stay symmetric between reading and writing.
   */
  override fun toJson(writer: JsonWriter, value: ProductItemDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order under the same names fromJson expects, so this output read
    // back by fromJson fills the same properties. Whether keys with null values appear in the
    // output depends on the writer's serializeNulls setting, not on this method.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("18_years_old")
    booleanAdapter.toJson(writer, value.is18YearsOld)
    writer.name("alcohol")
    booleanAdapter.toJson(writer, value.alcohol)
    writer.name("article")
    stringAdapter.toJson(writer, value.article)
    writer.name("avg_weight")
    doubleAdapter.toJson(writer, value.avgWeight)
    writer.name("carbo")
    doubleAdapter.toJson(writer, value.carbo)
    writer.name("cart")
    primitiveBooleanAdapter.toJson(writer, value.cart)
    writer.name("chemical")
    stringAdapter.toJson(writer, value.chemical)
    writer.name("club_in")
    primitiveBooleanAdapter.toJson(writer, value.clubIn)
    writer.name("daily_limit")
    doubleAdapter.toJson(writer, value.dailyLimit)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("energy")
    doubleAdapter.toJson(writer, value.energy)
    writer.name("fats")
    doubleAdapter.toJson(writer, value.fats)
    writer.name("favorite")
    primitiveBooleanAdapter.toJson(writer, value.isFavorite)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value.hint)
    writer.name("is_disp_per_100")
    primitiveBooleanAdapter.toJson(writer, value.isDispPer100)
    writer.name("kick_in")
    primitiveBooleanAdapter.toJson(writer, value.isKickIn)
    writer.name("old_price")
    doubleAdapter.toJson(writer, value.oldPrice)
    writer.name("params")
    paramsAdapter.toJson(writer, value.params)
    writer.name("percent")
    // discount goes out under "percent", mirroring the mapping in fromJson.
    nullableIntegerAdapter.toJson(writer, value.discount)
    writer.name("pic")
    stringAdapter.toJson(writer, value.pic)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("protein")
    doubleAdapter.toJson(writer, value.protein)
    writer.name("refs")
    refsAdapter.toJson(writer, value.refs)
    writer.name("stickers")
    stickersAdapter.toJson(writer, value.stickers)
    writer.name("units")
    unitsAdapter.toJson(writer, value.units)
    writer.name("buy_in_shop")
    primitiveBooleanAdapter.toJson(writer, value.isBuyInShop)
    writer.name("hide_price")
    primitiveBooleanAdapter.toJson(writer, value.isHidePrice)
    writer.name("available")
    primitiveBooleanAdapter.toJson(writer, value.isAvailable)
    writer.name("rating")
    doubleAdapter.toJson(writer, value.rating)
    writer.name("review")
    nullableIntegerAdapter.toJson(writer, value.review)
    writer.name("isPmProduct")
    primitiveBooleanAdapter.toJson(writer, value.isPmProduct)
    // Closes the object opened by beginObject. If a delegate adapter throws before this point, the
    // writer is left partway through the object.
    writer.endObject()
  }
}
