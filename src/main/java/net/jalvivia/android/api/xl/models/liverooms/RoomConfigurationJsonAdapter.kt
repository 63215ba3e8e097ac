/*
 * Reads and writes RoomConfiguration as a JSON object with Moshi. fromJson walks the object's
 * keys, matches each against options by index, and stores its value in a nullable local. After
 * endObject it builds the data class and throws if any key never appeared. toJson writes every key
 * in the same fixed order. Three delegate adapters, fetched once from the Moshi instance at
 * construction, handle the timestamps, the Long durations and the question list.
 */
package net.jalvivia.android.api.xl.models.liverooms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.time.OffsetDateTime

class RoomConfigurationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomConfiguration>() {
  /**
   * The index order here must match the when branches in fromJson. selectName returns a key's
   * position in this list, so "start_date" gives 1, and it returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("join_date", "start_date",
      "question_duration", "answers_display_duration", "choices_step_duration",
      "reveal_step_duration", "chat_step_duration", "mic_display_duration", "questions")

  /**
   * Used for both join_date and start_date. It is looked up at construction, so a Moshi instance
   * with no OffsetDateTime adapter fails here, not on the first parse.
   */
  private val joinDateAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "joinDate")

  /**
   * This one Long adapter serves all six duration fields.
   */
  private val questionDurationAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "questionDuration")

  /**
   * Built with a parameterized List<Question> type, so the element type survives erasure and each
   * element goes through Question's adapter.
   */
  private val questionsAdapter: JsonAdapter<List<Question>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Question::class.java), emptySet(),
      "questions")

  override fun toString(): String = "GeneratedJsonAdapter(RoomConfiguration)"

  override fun fromJson(reader: JsonReader): RoomConfiguration {
    // Each local starts null, so a key that was never seen can be told apart from one that was
    // read; the constructor call at the end relies on this.
    var joinDate: OffsetDateTime? = null
    var startDate: OffsetDateTime? = null
    var questionDuration: Long? = null
    var answerDisplayDuration: Long? = null
    var choiceDuration: Long? = null
    var revealDuration: Long? = null
    var chatDuration: Long? = null
    var micDisplayDuration: Long? = null
    var questions: List<Question>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null throws at once. An absent key is only
        // reported after the whole object has been read.
        0 -> joinDate = joinDateAdapter.fromJson(reader) ?: throw
            unexpectedNull("joinDate", "join_date", reader)
        1 -> startDate = joinDateAdapter.fromJson(reader) ?: throw
            unexpectedNull("startDate", "start_date", reader)
        2 -> questionDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("questionDuration", "question_duration", reader)
        3 -> answerDisplayDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("answerDisplayDuration", "answers_display_duration", reader)
        4 -> choiceDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("choiceDuration", "choices_step_duration", reader)
        5 -> revealDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("revealDuration", "reveal_step_duration", reader)
        6 -> chatDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("chatDuration", "chat_step_duration", reader)
        7 -> micDisplayDuration = questionDurationAdapter.fromJson(reader) ?: throw
            unexpectedNull("micDisplayDuration", "mic_display_duration", reader)
        8 -> questions = questionsAdapter.fromJson(reader) ?: throw
            unexpectedNull("questions", "questions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in declaration order, so only the first absent one is named in the
    // exception. For example, an object lacking both start_date and questions reports start_date.
    return RoomConfiguration(
        joinDate = joinDate ?: throw missingProperty("joinDate", "join_date", reader),
        startDate = startDate ?: throw missingProperty("startDate", "start_date", reader),
        questionDuration = questionDuration ?: throw missingProperty("questionDuration",
            "question_duration", reader),
        answerDisplayDuration = answerDisplayDuration ?: throw
            missingProperty("answerDisplayDuration", "answers_display_duration", reader),
        choiceDuration = choiceDuration ?: throw
            missingProperty("choiceDuration", "choices_step_duration", reader),
        revealDuration = revealDuration ?: throw
            missingProperty("revealDuration", "reveal_step_duration", reader),
        chatDuration = chatDuration ?: throw missingProperty("chatDuration",
            "chat_step_duration", reader),
        micDisplayDuration = micDisplayDuration ?: throw
            missingProperty("micDisplayDuration", "mic_display_duration", reader),
        questions = questions ?: throw missingProperty("questions", "questions", reader)
    )
  }

  /**
   * Null values are refused here; callers who need JSON null wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: RoomConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine keys are written under the same snake_case names that fromJson accepts, so the
    // output can be read back by this adapter.
    writer.beginObject()
    writer.name("join_date")
    joinDateAdapter.toJson(writer, value.joinDate)
    writer.name("start_date")
    joinDateAdapter.toJson(writer, value.startDate)
    writer.name("question_duration")
    questionDurationAdapter.toJson(writer, value.questionDuration)
    writer.name("answers_display_duration")
    questionDurationAdapter.toJson(writer, value.answerDisplayDuration)
    writer.name("choices_step_duration")
    questionDurationAdapter.toJson(writer, value.choiceDuration)
    writer.name("reveal_step_duration")
    questionDurationAdapter.toJson(writer, value.revealDuration)
    writer.name("chat_step_duration")
    questionDurationAdapter.toJson(writer, value.chatDuration)
    writer.name("mic_display_duration")
    questionDurationAdapter.toJson(writer, value.micDisplayDuration)
    writer.name("questions")
    questionsAdapter.toJson(writer, value.questions)
    writer.endObject()
  }
}
