/*
 * Provides one shared Gson instance for converting signalling messages to and from JSON. The Type
 * and Revision classes of the message models are written as their plain value field. Three
 * deserializers pick a concrete class for an envelope by reading a discriminator field: type for
 * StompCommon, response or event for ResCommon, and event for DataChannelEvent. Each deserializer
 * hands the same JSON object back to the context with the chosen class, so that class must differ
 * from the registered one or the same deserializer would run again.
 */
package analytics2

import app.errors.BaseApiException
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import io.hce.message.models.MessageRevision1Answer
import io.hce.message.models.MessageRevision1AudioChanged
import io.hce.message.models.MessageRevision1CallChanged
import io.hce.message.models.MessageRevision1CallDestroyed
import io.hce.message.models.MessageRevision1Candidate
import io.hce.message.models.MessageRevision1Offer
import io.hce.message.models.MessageRevision1SessionChanged
import io.hce.message.models.MessageRevision1UserJoin
import io.hce.message.models.MessageRevision1UserLeft
import io.hce.message.models.MessageRevision1VideoChanged
import io.hce.message.models.MessageRevision1kicked
import io.hce.rtcengine.broker.data.ResCommon
import io.hce.rtcengine.broker.data.ResGroupJoin
import io.hce.rtcengine.broker.data.ResGroupPublisherOffer
import io.hce.rtcengine.broker.data.ResGroupSessionClosed
import io.hce.rtcengine.broker.data.ResGroupStreamStatusChanged
import io.hce.rtcengine.broker.data.ResGroupSubscriberOffer
import io.hce.rtcengine.broker.data.ResGroupTrickle
import io.hce.rtcengine.broker.data.StompCommon
import io.hce.rtcengine.connection.data.AudioIndicationEvent
import io.hce.rtcengine.connection.data.DataChannelEvent
import java.lang.reflect.Type

object MessageJson {

    val gson = GsonBuilder()
        .registerTypeAdapter(
            MessageRevision1AudioChanged.Type::class.java,
            AudioTypeAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1AudioChanged.Revision::class.java,
            AudioRevisionAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1Candidate.Revision::class.java,
            CandidateRevisionAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1Offer.Revision::class.java,
            OfferRevisionAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1Answer.Revision::class.java,
            AnswerRevisionAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1VideoChanged.Type::class.java,
            VideoTypeAdapter()
        )
        .registerTypeAdapter(
            MessageRevision1VideoChanged.Revision::class.java,
            VideoRevisionAdapter()
        )
        .registerTypeAdapter(
            DataChannelEvent::class.java,
            DataChannelEventDeserializer()
        )
        .registerTypeAdapter(
            ResCommon::class.java,
            ResCommonDeserializer()
        )
        .registerTypeAdapter(
            StompCommon::class.java,
            StompCommonDeserializer()
        )
        .disableHtmlEscaping()
        .create()

    /**
     * Reads the type string and deserializes the whole object, not a nested field, into the
     * matching payload class, then wraps the type string together with that payload.
     */
    class StompCommonDeserializer() : JsonDeserializer<StompCommon<Any>> {

        companion object {
            const val PARAM_TYPE = "type"
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): StompCommon<Any> {
            val jsonObject = json.asJsonObject
            // A missing type field is rejected with BaseApiException; a type value that is not a
            // string can make asString throw instead.
            if (jsonObject.has(PARAM_TYPE)) {
                val type = jsonObject.get(PARAM_TYPE).asString
                val data = when {
                    // Each branch compares against the value of the model's own Type constant, so
                    // changing that value on the model side changes what is matched here.
                    type == MessageRevision1UserJoin.Type.joined.value -> {
                        context.deserialize<MessageRevision1UserJoin>(
                            json,
                            MessageRevision1UserJoin::class.java
                        )
                    }
                    type == MessageRevision1UserLeft.Type.left.value -> {
                        context.deserialize<MessageRevision1UserLeft>(
                            json,
                            MessageRevision1UserLeft::class.java
                        )
                    }
                    type == MessageRevision1SessionChanged.Type.sessionMinusChanged.value -> {
                        context.deserialize<MessageRevision1SessionChanged>(
                            json,
                            MessageRevision1SessionChanged::class.java
                        )
                    }
                    type == MessageRevision1CallDestroyed.Type.callMinusDestroyed.value -> {
                        context.deserialize<MessageRevision1CallDestroyed>(
                            json,
                            MessageRevision1CallDestroyed::class.java
                        )
                    }
                    type == MessageRevision1CallChanged.Type.callMinusChanged.value -> {
                        context.deserialize<MessageRevision1CallChanged>(
                            json,
                            MessageRevision1CallChanged::class.java
                        )
                    }
                    type == MessageRevision1kicked.Type.kicked.value -> {
                        context.deserialize<MessageRevision1kicked>(
                            json,
                            MessageRevision1kicked::class.java
                        )
                    }
                    type == MessageRevision1Offer.Type.offer.value -> {
                        context.deserialize<MessageRevision1Offer>(
                            json,
                            MessageRevision1Offer::class.java
                        )
                    }
                    type == MessageRevision1Answer.Type.answer.value -> {
                        context.deserialize<MessageRevision1Answer>(
                            json,
                            MessageRevision1Answer::class.java
                        )
                    }
                    type == MessageRevision1Candidate.Type.candidate.value -> {
                        context.deserialize<MessageRevision1Candidate>(
                            json,
                            MessageRevision1Candidate::class.java
                        )
                    }
                    type == MessageRevision1AudioChanged.Type.audioMinusChanged.value -> {
                        context.deserialize<MessageRevision1AudioChanged>(
                            json,
                            MessageRevision1AudioChanged::class.java
                        )
                    }
                    type == MessageRevision1VideoChanged.Type.videoMinusChanged.value -> {
                        context.deserialize<MessageRevision1VideoChanged>(
                            json,
                            MessageRevision1VideoChanged::class.java
                        )
                    }
                    else -> Any()
                }
                // An unrecognised type still yields a StompCommon, with a bare Any() as data, so
                // callers must check the data's class rather than expect null or an exception.
                return StompCommon(type, data)
            } else {
                throw BaseApiException("Not current")
            }
        }
    }

    /**
     * Objects with response and objects with event are told apart by field name; two response
     * values and four event values map to subclasses.
     */
    class ResCommonDeserializer : JsonDeserializer<ResCommon> {

        companion object {
            const val PARAM_EVENT = "event"
            const val PARAM_RESPONSE = "response"
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ResCommon {
            val jsonObject = json.asJsonObject
            // response is checked first, so an object carrying both fields is classified by
            // response alone and its event is ignored.
            return if (jsonObject.has(PARAM_RESPONSE)) {
                val response = jsonObject.get(PARAM_RESPONSE).asString
                when {
                    response == ResCommon.Type.GROUP_JOIN.type -> {
                        // Passing the subclass rather than ResCommon keeps the context from
                        // calling this deserializer again, because the registration matches
                        // ResCommon only.
                        context.deserialize<ResCommon>(json, ResGroupJoin::class.java)
                    }
                    response == ResCommon.Type.GROUP_PUBLISHER_OFFER.type -> {
                        context.deserialize<ResCommon>(json, ResGroupPublisherOffer::class.java)
                    }
                    else -> ResCommon("")
                }
            } else if (jsonObject.has(PARAM_EVENT)) {
                val event = jsonObject.get(PARAM_EVENT).asString
                when {
                    event == ResCommon.Type.GROUP_TRICKLE.type -> {
                        context.deserialize<ResCommon>(json, ResGroupTrickle::class.java)
                    }
                    event == ResCommon.Type.GROUP_SUBSCRIBER_OFFER.type -> {
                        context.deserialize<ResCommon>(json, ResGroupSubscriberOffer::class.java)
                    }
                    event == ResCommon.Type.GROUP_SESSION_CLOSED.type -> {
                        context.deserialize<ResCommon>(json, ResGroupSessionClosed::class.java)
                    }
                    event == ResCommon.Type.GROUP_STREAM_STATUS_CHANGED.type -> {
                        context.deserialize<ResCommon>(
                            json,
                            ResGroupStreamStatusChanged::class.java
                        )
                    }
                    else -> ResCommon("")
                }
            } else {
                // Only an object with neither field throws; an unknown value in either field falls
                // back to ResCommon("") without failing.
                throw BaseApiException("Not current")
            }
        }
    }

    /**
     * Unlike the other two deserializers, this one throws for every event value except the
     * audio-level one.
     */
    class DataChannelEventDeserializer : JsonDeserializer<DataChannelEvent> {

        companion object {
            const val PARAM_EVENT = "event"
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): DataChannelEvent {
            with(json.asJsonObject) {
                if (has(PARAM_EVENT)) {
                    val event = get(PARAM_EVENT)
                    return when {
                        event.asString == DataChannelEvent.Event.AUDIO_LEVEL.type -> {
                            // The inner return leaves deserialize directly. Asking for
                            // AudioIndicationEvent rather than DataChannelEvent avoids re-entering
                            // this deserializer, and the cast requires AudioIndicationEvent to be
                            // a DataChannelEvent subtype.
                            return context.deserialize<AudioIndicationEvent?>(
                                json,
                                AudioIndicationEvent::class.java
                            ) as DataChannelEvent
                        }
                        else -> throw BaseApiException(
                            "Undefined event type"
                        )
                    }
                } else throw BaseApiException("Empty event param")
            }
        }

    }

    /**
     * Serialize-only base: serialize ignores typeOfSrc and context and delegates to toJsonElement,
     * so each subclass defines only how one value becomes JSON.
     */
    abstract class EnumValueAdapter<T> : JsonSerializer<T> {
        override fun serialize(
            src: T,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return toJsonElement(src)
        }

        abstract fun toJsonElement(value: T): JsonElement
    }

    class VideoRevisionAdapter : EnumValueAdapter<MessageRevision1VideoChanged.Revision>() {
        override fun toJsonElement(value: MessageRevision1VideoChanged.Revision): JsonElement {
            // Writes the model's value field as a single JSON primitive instead of letting Gson
            // serialize the object's fields.
            return JsonPrimitive(value.value)
        }
    }

    class VideoTypeAdapter : EnumValueAdapter<MessageRevision1VideoChanged.Type>() {
        override fun toJsonElement(value: MessageRevision1VideoChanged.Type): JsonElement {
            return JsonPrimitive(value.value)
        }
    }

    class AnswerRevisionAdapter : EnumValueAdapter<MessageRevision1Answer.Revision>() {
        override fun toJsonElement(value: MessageRevision1Answer.Revision): JsonElement {
            return JsonPrimitive(value.value)
        }
    }

    class OfferRevisionAdapter : EnumValueAdapter<MessageRevision1Offer.Revision>() {
        override fun toJsonElement(value: MessageRevision1Offer.Revision): JsonElement {
            return JsonPrimitive(value.value)
        }
    }

    class CandidateRevisionAdapter : EnumValueAdapter<MessageRevision1Candidate.Revision>() {
        override fun toJsonElement(value: MessageRevision1Candidate.Revision): JsonElement {
            return JsonPrimitive(value.value)
        }
    }

    class AudioTypeAdapter : EnumValueAdapter<MessageRevision1AudioChanged.Type>() {
        override fun toJsonElement(value: MessageRevision1AudioChanged.Type): JsonElement {
            // Uses the same value-as-primitive mapping; together with AudioRevisionAdapter it
            // covers both the Type and the Revision of MessageRevision1AudioChanged.
            return JsonPrimitive(value.value)
        }
    }

    class AudioRevisionAdapter : EnumValueAdapter<MessageRevision1AudioChanged.Revision>() {
        override fun toJsonElement(value: MessageRevision1AudioChanged.Revision): JsonElement {
            return JsonPrimitive(value.value)
        }
    }

    /**
     * Registered deserializers apply only when classOfT is exactly a registered class, e.g.
     * ResCommon::class.java but not ResGroupJoin::class.java, which is read reflectively.
     */
    fun <T> fromJson(json: String, classOfT: Class<T>): T {
        return gson.fromJson(json, classOfT)
    }

    /**
     * Gson serializes by the runtime class of data, so a subclass is written with its own fields,
     * and nested Type and Revision values go through the value adapters.
     */
    fun toJson(data: Any): String {
        return gson.toJson(data)
    }
}
