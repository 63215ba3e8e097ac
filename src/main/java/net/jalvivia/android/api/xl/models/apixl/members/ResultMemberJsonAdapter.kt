/*
 * Converts ResultMember to and from a JSON object holding one required "member" key, whose value
 * is read and written by the Member adapter obtained from Moshi. No parameter defaults are
 * tracked, so the plain constructor is always used.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ResultMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultMember>() {
  private val options: JsonReader.Options = JsonReader.Options.of("member")

  private val memberAdapter: JsonAdapter<Member> = moshi.adapter(Member::class.java, emptySet(),
      "member")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ResultMember").append(')') }

  public override fun fromJson(reader: JsonReader): ResultMember {
    var member: Member? = null
    reader.beginObject()
    // Keys other than "member" are skipped together with their values, so extra fields do not
    // break reading.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          member = memberAdapter.fromJson(reader)
          if (member == null) {
            throw unexpectedNull("member", "member", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws missingProperty here; a null value has already thrown unexpectedNull
    // inside the loop; a repeated key keeps its last value.
    return ResultMember(
        member = member ?: throw missingProperty("member", "member", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ResultMember?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("member")
    memberAdapter.toJson(writer, value.member)
    writer.endObject()
  }
}
