/*
 * Converts EvroTorRecommendationRequest to and from a JSON object with snake_case keys, using
 * Moshi adapters that are looked up once in the constructor. fromJson collects each field into a
 * local and records in a bitmask which optional fields appeared. It then calls the primary
 * constructor, or the Kotlin defaults constructor when some optional fields were absent; that
 * constructor is found by reflection and cached. toJson names all seven keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class EvroTorRecommendationRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<EvroTorRecommendationRequest>() {
	/**
	 * The position of each name here is the selectName result handled in fromJson, so reordering
	 * the names means renumbering the when branches.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("type", "device_id", "shop_id",
			"delivery_type", "product_ids", "category_ids", "search_phrase")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"type")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "shopId")

	private val listOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
			emptySet(), "productIds")

	@Volatile
	private var constructorRef: Constructor<EvroTorRecommendationRequest>? = null

	override fun toString(): String = buildString(55) {
			append("GeneratedJsonAdapter(").append("EvroTorRecommendationRequest").append(')') }

	override fun fromJson(reader: JsonReader): EvroTorRecommendationRequest {
		var type: String? = null
		var deviceId: String? = null
		var shopId: String? = null
		var deliveryType: String? = null
		var productIds: List<String>? = null
		var categoryIds: List<String>? = null
		var searchPhrase: String? = null
		// A cleared bit marks a defaulted parameter that was present in the JSON
		var mask0: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// -1 means an unrecognised key; both its name and its value are skipped so the reader
			// stays aligned.
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// type and device_id have no default, so an explicit JSON null fails here,
					// while a missing key fails only after the whole object is read.
					type =
							stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
							"type", reader)
				}
				1 -> {
					deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
							"device_id", reader)
				}
				2 -> {
					shopId = nullableStringAdapter.fromJson(reader)
					// Bit 2 is shop_id, and the branches below clear bits 3 to 6 for the other
					// optional fields, whatever value (even null) was read.
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					deliveryType = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					productIds = listOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					categoryIds = listOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					searchPhrase = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
			}
		}
		reader.endObject()
		// 0xffffff83 has only bits 2 to 6 cleared, so this path runs only when all five optional
		// keys were present. For example, JSON with just type, device_id and shop_id leaves mask0
		// at 0xfffffffb and takes the reflective branch.
		return if (mask0 == 0xffffff83.toInt()) {
			EvroTorRecommendationRequest(
					type = type ?: throw Util.missingProperty("type", "type", reader),
					deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
					shopId = shopId,
					deliveryType = deliveryType,
					productIds = productIds,
					categoryIds = categoryIds,
					searchPhrase = searchPhrase
			)
		} else {
			// The defaults constructor takes the seven values, then the mask (a set bit means use
			// the declared default), then a marker passed as null.
			val localConstructor: Constructor<EvroTorRecommendationRequest> =
					this.constructorRef ?:
					EvroTorRecommendationRequest::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, MutableList::class.java,
					MutableList::class.java, String::class.java, Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			localConstructor.newInstance(
					type ?: throw Util.missingProperty("type", "type", reader),
					deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
					shopId,
					deliveryType,
					productIds,
					categoryIds,
					searchPhrase,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: EvroTorRecommendationRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.name("device_id")
		stringAdapter.toJson(writer, value_.deviceId)
		writer.name("shop_id")
		nullableStringAdapter.toJson(writer, value_.shopId)
		writer.name("delivery_type")
		nullableStringAdapter.toJson(writer, value_.deliveryType)
		writer.name("product_ids")
		listOfStringAdapter.toJson(writer, value_.productIds)
		writer.name("category_ids")
		listOfStringAdapter.toJson(writer, value_.categoryIds)
		writer.name("search_phrase")
		nullableStringAdapter.toJson(writer, value_.searchPhrase)
		writer.endObject()
	}
}
