/*
 * Reads and writes JsonAccessTokens with Moshi. fromJson puts each known key into a local and
 * rejects a null or missing value for either required string. It also records in a bit mask which
 * optional keys appeared. The mask picks between the plain constructor and a reflected one that
 * gives absent parameters their defaults. toJson writes all five keys in a fixed order.
 */
package net.jalvivia.android.api.xl.models.apixl.connection

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JsonAccessTokensJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JsonAccessTokens>() {
  /**
   * The order of the keys sets the indices matched in fromJson, from 0 for access_token to 4 for
   * enc.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "token_type",
      "expires", "expires_in", "enc")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "expires")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "enc")

  /**
   * Looked up on the first decode that lacks an optional key, then reused; volatile so other
   * threads see the stored value.
   */
  @Volatile
  private var constructorRef: Constructor<JsonAccessTokens>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JsonAccessTokens").append(')') }

  override fun fromJson(reader: JsonReader): JsonAccessTokens {
    // Starts with every bit set. Bit n is cleared when the parameter at position n is read, so a
    // bit that is still set tells the constructor to use that parameter's default.
    var mask0 = -1

    var accessToken: String? = null
    var tokenType: String? = null
    var expires: Int? = null
    var expiresIn: Int? = null
    var enc: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails with unexpectedNull, while an absent key is caught
        // later by missingProperty.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
            "token_type", reader)
        2 -> {
          expires = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          expiresIn = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          enc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All optional properties were present, so the primary constructor can be used directly.
    if (mask0 == 0xffffffe3.toInt()) {
      return JsonAccessTokens(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader),
        tokenType = tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expires = expires,
        expiresIn = expiresIn,
        enc = enc
      )
    } else {
      // The parameter types are the five properties, then the int mask and a marker type; the
      // trailing null argument fills that marker.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JsonAccessTokens> = this.constructorRef ?:
          JsonAccessTokens::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
              }
      return localConstructor.newInstance(
        accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
        tokenType ?: throw Util.missingProperty("tokenType", "token_type", reader),
        expires,
        expiresIn,
        enc,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JsonAccessTokens?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)

    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)

    writer.name("expires")
    nullableIntAdapter.toJson(writer, value_.expires)

    writer.name("expires_in")
    nullableIntAdapter.toJson(writer, value_.expiresIn)

    writer.name("enc")
    nullableStringAdapter.toJson(writer, value_.enc)

    writer.endObject()
  }
}
