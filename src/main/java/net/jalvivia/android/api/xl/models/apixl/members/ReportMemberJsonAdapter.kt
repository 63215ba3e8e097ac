/*
 * Converts ReportMember to and from a JSON object with a single required "report" key, passing its
 * value to the Report adapter from Moshi. Unknown keys are skipped on read. A missing or null
 * report makes reading fail.
 */
package net.jalvivia.android.api.xl.models.apixl.members

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ReportMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReportMember>() {
  private val options: JsonReader.Options = JsonReader.Options.of("report")

  private val reportAdapter: JsonAdapter<Report> = moshi.adapter(Report::class.java, emptySet(),
      "report")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReportMember").append(')') }

  public override fun fromJson(reader: JsonReader): ReportMember {
    var report: Report? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If the key repeats, the last value read wins.
          report = reportAdapter.fromJson(reader)
          if (report == null) {
            throw unexpectedNull("report", "report", reader)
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
    // An absent key reaches here with report still null and throws missingProperty, which is
    // distinct from the unexpectedNull thrown for an explicit null.
    return ReportMember(
        report = report ?: throw missingProperty("report", "report", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: ReportMember?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("report")
    reportAdapter.toJson(writer, value.report)
    writer.endObject()
  }
}
