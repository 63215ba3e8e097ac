/*
 * Converts Member to and from JSON with Moshi, passing each field to a per-type adapter fetched
 * from the Moshi instance at construction. fromJson walks the object once, matching key names
 * against a fixed option list. It then builds Member either by a direct constructor call or, when
 * a defaulted field was absent, through a cached reflective constructor. toJson writes all eight
 * fields under their wire names. The cached constructor is the only mutable state shared between
 * calls.
 */
package net.jalvivia.android.api.xl.models.apixl.inbox

import app.thematic.AccountStatus
import app.thematic.ClosureReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import java.lang.reflect.Constructor

public class MemberJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Member>() {
  /**
   * Order matters: selectName returns the index in this list, and the when branches in fromJson
   * rely on 0 being aboid through 7 being right.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("aboid", "nickname", "gender",
      "status", "deactivation_reason", "pictures", "online", "right")

  private val aboidAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "aboid")

  /**
   * This adapter serves both nickname and gender, since both are non-null strings.
   */
  private val nicknameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nickname")

  private val statusAdapter: JsonAdapter<AccountStatus?> = moshi.adapter(AccountStatus::class.java,
      emptySet(), "status")

  private val deactivationReasonAdapter: JsonAdapter<ClosureReason?> =
      moshi.adapter(ClosureReason::class.java, emptySet(), "deactivationReason")

  private val picturesAdapter: JsonAdapter<List<Picture>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Picture::class.java), emptySet(),
      "pictures")

  private val onlineAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "online")

  private val rightsAdapter: JsonAdapter<MemberRight?> = moshi.adapter(MemberRight::class.java,
      emptySet(), "rights")

  /**
   * Looked up lazily on the first read that lacks online or right. It is volatile so other threads
   * see the cached value, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Member>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Member").append(')')
  }

  override fun fromJson(reader: JsonReader): Member {
    reader.beginObject()
    // Bitmask of defaulted parameters: all bits start set, and bit 6 (online) or bit 7 (right) is
    // cleared when its key appears, even with a null value.
    var mask0 = -1
    var aboid: Int? = null
    var nickname: String? = null
    var gender: String? = null
    var status: AccountStatus? = null
    var deactivationReason: ClosureReason? = null
    var pictures: List<Picture>? = null
    var online: Boolean? = null
    var rights: MemberRight? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null required value fails here with unexpectedNull, unlike an absent
          // key, which fails after the loop with missingProperty.
          aboid = aboidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboid", "aboid",
            reader)
        }
        1 -> {
          nickname = nicknameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        }
        2 -> {
          gender = nicknameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender", "gender",
            reader)
        }
        3 -> {
          // Status and deactivation reason accept null, and stay null when absent.
          status = statusAdapter.fromJson(reader)
        }
        4 -> {
          deactivationReason = deactivationReasonAdapter.fromJson(reader)
        }
        5 -> {
          pictures = picturesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictures",
            "pictures", reader)
        }
        6 -> {
          online = onlineAdapter.fromJson(reader)
          // $mask: Clear bit 6
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          rights = rightsAdapter.fromJson(reader)
          // $mask: Clear bit 7
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff3f is -1 with bits 6 and 7 cleared, so both online and right were present.
    if (mask0 == 0xffffff3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Member(
          aboid = aboid ?: throw Util.missingProperty("aboid", "aboid", reader),
          nickname = nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
          status = status,
          deactivationReason = deactivationReason,
          pictures = pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
          online = online,
          rights = rights) 
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The parameter list mirrors Member's fields, followed by an Int mask and the marker type,
        // which is the signature Kotlin gives the defaults constructor.
        localConstructor = Member::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, AccountStatus::class.java, ClosureReason::class.java,
            List::class.java, Boolean::class.javaObjectType, MemberRight::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this@MemberJsonAdapter.constructorRef = localConstructor
      }
      // Example: if only online is present, the mask is 0xffffff7f. Bit 7 is still set, so the
      // constructor uses the default null for rights while keeping the online value that was read.
      return localConstructor.newInstance(
          aboid ?: throw Util.missingProperty("aboid", "aboid", reader),
          nickname ?: throw Util.missingProperty("nickname", "nickname", reader),
          gender ?: throw Util.missingProperty("gender", "gender", reader),
          status,
          deactivationReason,
          pictures ?: throw Util.missingProperty("pictures", "pictures", reader),
          online,
          rights,
          mask0,
          null 
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Member?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, including nulls; whether null entries appear in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("aboid")
    aboidAdapter.toJson(writer, value_.aboid)
    writer.name("nickname")
    nicknameAdapter.toJson(writer, value_.nickname)
    writer.name("gender")
    nicknameAdapter.toJson(writer, value_.gender)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("deactivation_reason")
    deactivationReasonAdapter.toJson(writer, value_.deactivationReason)
    writer.name("pictures")
    picturesAdapter.toJson(writer, value_.pictures)
    writer.name("online")
    onlineAdapter.toJson(writer, value_.online)
    writer.name("right")
    rightsAdapter.toJson(writer, value_.rights)
    writer.endObject()
  }
}
