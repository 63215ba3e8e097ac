/*
 * Converts network response types and STOMP call-listener users into the engine's UserSession,
 * IceConfig and JoinConfig models through small stateless Mapper objects. SessionTypeMapper and
 * toLeaderInfo are shared by UserSessionMapper and SessionDtoMapper. IceServerListMapper applies
 * IceServerMapper to each element. JoinRoomMapper merges room, call and user session fields into
 * one join configuration, filling defaults for missing values.
 */
package analytics2

import app.broker.StompClient
import app.call2.JoinConfig
import app.media.audio.IceConfig
import io.hce.rtcengine.UserSession
import io.hce.rtcengine.net.data.ResIceServer
import io.hce.rtcengine.net.data.ResJoinRoom

object SessionMapper {
  fun toLeaderInfo(sessionId: String?, useVideo: Boolean?): UserSession.LeaderInfo? {
    // Both values are needed; if either is null there is no leader, so null is returned rather
    // than a partial LeaderInfo.
    return if (sessionId != null && useVideo != null) {
      UserSession.LeaderInfo(
        sessionId,
        useVideo
      )
    } else null
  }

  object SessionTypeMapper : Mapper<String, UserSession.Type> {
    override fun map(input: String): UserSession.Type {
      // Only the exact string SCREEN_SHARE maps to that type; any other value, including unknown
      // or differently cased ones, becomes DEFAULT.
      return when (input) {
        "SCREEN_SHARE" -> UserSession.Type.SCREEN_SHARE
        else -> UserSession.Type.DEFAULT
      }
    }
  }

  object IceServerMapper : Mapper<ResIceServer, IceConfig> {
    override fun map(input: ResIceServer): IceConfig {
      return IceConfig(input.urls, input.username, input.credential, input.createdAt, input.expiredAt)
    }
  }

  object IceServerListMapper : ListMapper<ResIceServer, IceConfig> {
    override fun map(input: List<ResIceServer>): List<IceConfig> {
      return input.map (IceServerMapper::map)
    }
  }

  object JoinRoomMapper : Mapper<ResJoinRoom, JoinConfig> {
    override fun map(input: ResJoinRoom): JoinConfig {
      val call = input.room.call
      val room = input.room

      // Each participant's media stream id is the first msIds entry's value, or an empty string
      // when the list is null or empty.
      val participants = room.userSessions.map {
        JoinConfig.Participant(
          it.type,
          it.id,
          it.msIds?.getOrNull(0)?.value ?: "",
          it.userId,
          it.createdAt,
          it.leaderId,
          it.sdkConfig?.useLeaderVideo
        )
      }.toList()

      // shouldCreateOffer defaults to true and fixedTrack to false when the response leaves them
      // null; audio-only is inferred from the room type string AUDIO_ONLY.
      val joinConfig = JoinConfig(
        call.channel,
        sessionId = input.userSession.id,
        shouldCreateOffer = input.userSession.shouldCreateOffer ?: true,
        applicationId = input.applicationId,
        userId = input.userSession.userId,
        callId = call.id,
        excludeMediaServerGroupId = call.mediaServerGroupId,
        participants = participants,
        isAudioOnly = room.type == "AUDIO_ONLY",
        createdAt = input.userSession.createdAt,
        fixedTrack = call.control?.fixedTrack ?: false
      )

      return joinConfig
    }
  }

  object UserSessionMapper : Mapper<io.hce.rtcengine.net.data.UserSession, UserSession> {
    override fun map(input: io.hce.rtcengine.net.data.UserSession): UserSession {
      val userSession = UserSession(
        SessionTypeMapper.map(input.type),
        input.id,
        input.userId,
        input.createdAt,
        toLeaderInfo(input.leaderId, input.sdkConfig?.useLeaderVideo),
      )
      return userSession
    }
  }

  object SessionDtoMapper : Mapper<StompClient.CallListener.User, UserSession> {
    override fun map(input: StompClient.CallListener.User): UserSession {
      return UserSession(
        SessionTypeMapper.map(input.type),
        input.sessionId,
        input.userId,
        input.createdAt,
        toLeaderInfo(input.leaderSessionId, input.useLeaderVideo)
      )
    }
  }

  interface Mapper<T, R> {
    fun map(input: T): R
  }

  interface ListMapper<T, R>: Mapper<List<T>, List<R>>
}
