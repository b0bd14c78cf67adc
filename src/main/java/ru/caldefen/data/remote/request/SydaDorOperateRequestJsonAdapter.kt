/*
 * Reads and writes SydaDorOperateRequest as a JSON object with the keys article, barcode, quantity
 * and mark_code. fromJson clears a field's bit in mask0 for each key it sees. It builds the object
 * directly when all four keys were present, and otherwise through the cached Kotlin defaults
 * constructor. toJson writes the four keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SydaDorOperateRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<SydaDorOperateRequest>() {
	private val options: JsonReader.Options = JsonReader.Options.of("article", "barcode",
			"quantity", "mark_code")

	/**
	 * Used for both article and barcode; its results are stored without a null check because both
	 * properties are nullable.
	 */
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"article")

	/**
	 * Asks for boxed java.lang.Double, which matches the nullable quantity property and the boxed
	 * parameter type in the reflective constructor lookup.
	 */
	private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
			emptySet(), "quantity")

	private val listOfStringAdapter: JsonAdapter<List<String>?> =
			moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
			emptySet(), "markCodes")

	@Volatile
	private var constructorRef: Constructor<SydaDorOperateRequest>? = null

	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("SydaDorOperateRequest").append(')') }

	override fun fromJson(reader: JsonReader): SydaDorOperateRequest {
		var article: String? = null
		var barcode: String? = null
		var quantity: Double? = null
		var markCodes: List<String>? = null
		// A cleared bit marks a defaulted parameter that was present in the JSON
		var mask0: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					article = stringAdapter.fromJson(reader)
					// Bits 0 to 3 follow constructor order: article, barcode, quantity, mark_code.
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					barcode = stringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					quantity = nullableDoubleAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					markCodes = listOfStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
			}
		}
		reader.endObject()
		// 0xfffffff0 means all four bits were cleared, so every field came from JSON. With only
		// barcode present, mask0 is 0xfffffffd and the defaults constructor fills in article,
		// quantity and markCodes.
		return if (mask0 == 0xfffffff0.toInt()) {
			SydaDorOperateRequest(article, barcode, quantity, markCodes)
		} else {
			val localConstructor: Constructor<SydaDorOperateRequest> =
					this.constructorRef ?:
					SydaDorOperateRequest::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, Double::class.javaObjectType, MutableList::class.java,
					Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
					it }
			// Arguments for absent fields are null here but ignored, because their set bits in
			// mask0 make the constructor apply the declared defaults.
			localConstructor.newInstance(
					article,
					barcode,
					quantity,
					markCodes,
					mask0,
					null
			)
		}
	}

	override fun toJson(writer: JsonWriter, value_: SydaDorOperateRequest?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("article")
		stringAdapter.toJson(writer, value_.article)
		writer.name("barcode")
		stringAdapter.toJson(writer, value_.barcode)
		writer.name("quantity")
		nullableDoubleAdapter.toJson(writer, value_.quantity)
		writer.name("mark_code")
		listOfStringAdapter.toJson(writer, value_.markCodes)
		writer.endObject()
	}
}
