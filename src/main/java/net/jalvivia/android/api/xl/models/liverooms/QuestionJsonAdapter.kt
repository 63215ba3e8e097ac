/*
 * Maps Question to and from a JSON object with the keys value and answers, where answers is a JSON
 * array of strings. fromJson collects both keys in any order and skips unknown ones. It raises an
 * error if either key is null or absent. toJson writes value first and then answers.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value",
      "answers")

  private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi returns a collection adapter
   * that reads a JSON array element by element with its String adapter.
   */
  private val answersAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "answers")

  override fun fromJson(reader: JsonReader): Question {
    var value_: String? = null
    var answers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = valueAdapter.fromJson(reader) ?:
              throw unexpectedNull("value__", "value", reader)
        }
        1 -> {
          // An empty array is accepted and yields an empty list; only a null or missing answers
          // fails.
          answers = answersAdapter.fromJson(reader) ?:
              throw unexpectedNull("answers", "answers", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"value":"Q"} leaves answers null, so missingProperty for answers is thrown
    // after the object is closed.
    return Question(
        value = value_ ?: throw missingProperty("value__", "value", reader),
        answers = answers ?: throw missingProperty("answers", "answers", reader)
    )
  }

  /**
   * Both properties are non-null in Question, so both keys are always written, value first.
   */
  override fun toJson(writer: JsonWriter, value: Question?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    valueAdapter.toJson(writer, value.value)
    writer.name("answers")
    answersAdapter.toJson(writer, value.answers)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Question").append(')') }
}
