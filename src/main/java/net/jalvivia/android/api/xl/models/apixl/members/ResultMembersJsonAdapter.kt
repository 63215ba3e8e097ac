/*
 * Converts ResultMembers to and from a JSON object with "members" and "meta", using a Member list
 * adapter and a nullable Meta adapter from Moshi. Both constructor parameters have defaults.
 * Reading therefore records in a bit mask which keys arrived. Unless both did, it calls a
 * reflectively found defaults constructor, which is cached in constructorRef.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class ResultMembersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultMembers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("members", "meta")

  private val membersAdapter: JsonAdapter<List<Member>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Member::class.java), emptySet(),
      "members")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  @Volatile
  private var constructorRef: Constructor<ResultMembers>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ResultMembers").append(')') }

  public override fun fromJson(reader: JsonReader): ResultMembers {
    var members: List<Member>? = null
    var meta: Meta? = null
    // Bit 0 stands for members and bit 1 for meta; a bit still set after the loop tells the
    // constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          members = membersAdapter.fromJson(reader)
          if (members == null) {
            throw unexpectedNull("members", "members", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // Unlike members, an explicit null meta is accepted and clears bit 1, so null is passed
          // in rather than defaulted.
          meta = metaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      ResultMembers(
        members = members as List<Member>,
        meta = meta
      )
    } else {
      val localConstructor = constructorRef ?: ResultMembers::class.java.getDeclaredConstructor(
          List::class.java, Meta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      localConstructor.newInstance(
          members,
          meta,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: ResultMembers?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("members")
    membersAdapter.toJson(writer, value.members)
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.endObject()
  }
}
