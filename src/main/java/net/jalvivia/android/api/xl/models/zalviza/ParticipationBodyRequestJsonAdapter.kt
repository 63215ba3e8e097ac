/*
 * Reads and writes ParticipationBodyRequest as a JSON object with a single invited_friends array.
 * The array itself is handled by a Moshi adapter for List<InvitedFriend>.
 */
package net.jalvivia.android.api.xl.models.zalviza

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ParticipationBodyRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ParticipationBodyRequest>() {
 private val options: JsonReader.Options = JsonReader.Options.of("invited_friends")

 /**
  * Types.newParameterizedType builds the List<InvitedFriend> type at runtime, because
  * List::class.java alone would lose the element type.
  */
 private val invitedFriendsAdapter: JsonAdapter<List<InvitedFriend>> =
     moshi.adapter<List<InvitedFriend>>(Types.newParameterizedType(List::class.java,
     InvitedFriend::class.java), emptySet(), "invited_friends")

 /**
  * Other keys are skipped. A JSON null list throws unexpectedNull at once, and a missing key
  * throws missingProperty after endObject, so the result always holds a non-null list.
  */
 override fun fromJson(reader: JsonReader): ParticipationBodyRequest {
  var localInvitedFriends: List<InvitedFriend>? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    -1 -> {
     reader.skipName()
     reader.skipValue()
    }
    0 -> {
     localInvitedFriends = invitedFriendsAdapter.fromJson(reader)
     if (localInvitedFriends == null) {
      throw Util.unexpectedNull("invited_friends", "invited_friends", reader)
     }
    }
   }
  }
  reader.endObject()
  return ParticipationBodyRequest(
    invited_friends = localInvitedFriends ?: throw
        Util.missingProperty("invited_friends", "invited_friends", reader)
  )
 }

 /**
  * A null request throws. The list is written through the same adapter that reads it.
  */
 override fun toJson(writer: JsonWriter, value: ParticipationBodyRequest?) {
  if (value == null) {
   throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
  writer.beginObject()
  writer.name("invited_friends")
  invitedFriendsAdapter.toJson(writer, value.invited_friends)
  writer.endObject()
 }

 override fun toString(): String = buildString(47) {
  append("GeneratedJsonAdapter(").append("ParticipationBodyRequest").append(')')
 }
}
