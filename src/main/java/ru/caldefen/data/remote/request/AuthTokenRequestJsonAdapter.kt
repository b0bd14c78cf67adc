/*
 * Converts AuthTokenRequest to and from JSON objects with Moshi. fromJson reads the keys in any
 * order into locals and skips unknown ones. A bitmask records which optional fields appeared, and
 * that decides whether the plain constructor or the cached reflective defaults constructor builds
 * the result. toJson writes the six keys in a fixed order using the same two string adapters.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class AuthTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AuthTokenRequest>() {
    /**
     * Key order matters here: selectName returns the index into this list, and the when branches
     * in fromJson match those indexes as 0 to 5.
     */
    private val options = JsonReader.Options.of("phone", "pass", "push_token", "device_id", "token",
            "code")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phone")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "pass")

    /**
     * Looked up on first need and then reused. It is volatile so that a constructor stored by one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AuthTokenRequest>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthTokenRequest {
        var phone: String? = null
        var pass: String? = null
        var pushToken: String? = null
        var deviceId: String? = null
        var token: String? = null
        var code: String? = null
        // Each set bit asks the constructor to use the default for the parameter at that position;
        // bits 1, 4 and 5 belong to pass, token and code.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For this required field, an explicit JSON null fails here, while an absent key
                // is reported later as missing.
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                        "phone", reader)
                1 -> {
                    pass = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks pass as supplied, even when its JSON value was null.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> pushToken = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("pushToken", "push_token", reader)
                3 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("deviceId", "device_id", reader)
                4 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all three optional keys were read, -1 loses 0x2, 0x10 and 0x20, leaving 0xffffffcd;
        // any other value means at least one optional key was absent.
        if (mask == 0xffffffcd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthTokenRequest(phone = phone ?: throw Util.missingProperty("phone",
                    "phone", reader), pushToken = pushToken ?: throw Util.missingProperty(
                    "pushToken", "push_token", reader), deviceId = deviceId
                    ?: throw Util.missingProperty("deviceId", "device_id", reader), pass = pass, token
                    = token, code = code)
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-constructor
            // marker DefaultConstructorMarker)
            @Suppress("DEPRECATION")
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The signature matches the defaults constructor: six strings, then the int mask,
                // then the marker type.
                localConstructorRef = AuthTokenRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class
                        .java, String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // Optional fields that were absent get their declared default of null because their
            // mask bits are still set; the trailing null fills the marker slot.
            return localConstructorRef!!.newInstance(phone ?: throw Util.missingProperty(
                    "phone", "phone", reader), pass, pushToken ?: throw Util.missingProperty(
                    "pushToken", "push_token", reader), deviceId ?: throw Util.missingProperty(
                    "deviceId", "device_id", reader), token, code, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are written in declaration order; whether null optional values appear
        // depends on the writer's null setting.
        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("pass")
        nullableStringAdapter.toJson(writer, value_.pass)
        writer.name("push_token")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("device_id")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * The initial capacity of 38 equals the length of the built label.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AuthTokenRequest").append(')') }
}
