/*
 * Tracks remote participants by session id in a concurrent map, with one mutable RemoteUser record
 * per session. addOrUpdateUser creates a record using the current default subscription flags, or
 * refreshes only msId and userId on an existing one. Every per-session setter does nothing when
 * the session is unknown. Queries on unknown sessions return fallbacks rather than failing: audio
 * subscribed, overrides false, AUTO bitrate, MID quality. getUserSessions converts the records
 * into the engine's UserSession map.
 */
package app.call2

import analytics2.SessionMapper
import io.hce.rtcengine.BitrateInfo
import io.hce.rtcengine.UserSession
import java.util.concurrent.ConcurrentHashMap

class RemoteUserRegistry {
  /**
   * ConcurrentHashMap lets callers read and write without an outer lock, and iteration sees a
   * weakly consistent view.
   */
  private val remoteUsers = ConcurrentHashMap<String, RemoteUser>()
  /**
   * Read only when a record is first created, so changing these defaults leaves existing records
   * untouched.
   */
  var defaultAudioSubscribed: Boolean = true
  var defaultVideoSubscribed: Boolean = false

  // ===== Query =====
  fun hasSession(sessionId: String): Boolean = remoteUsers[sessionId] != null

  fun getMsId(sessionId: String): String? = remoteUsers[sessionId]?.msId

  fun getUserId(sessionId: String): String? = remoteUsers[sessionId]?.userId

  fun getType(sessionId: String): String? = remoteUsers[sessionId]?.type

  /**
   * An unknown session counts as audio-subscribed, unlike findAudioSubscribed, which returns null
   * for it.
   */
  fun isAudioSubscribed(sessionId: String): Boolean =
    remoteUsers[sessionId]?.audioSubscription ?: true

  fun isVideoOverride(sessionId: String): Boolean =
    remoteUsers[sessionId]?.videoOverride ?: false

  fun isAudioOverride(sessionId: String): Boolean =
    remoteUsers[sessionId]?.audioOverride ?: false

  /**
   * Tells "no override set" apart from an override of false; an unknown session also yields false.
   */
  fun hasAudioOverride(sessionId: String): Boolean =
    remoteUsers[sessionId]?.audioOverride != null

  fun hasVideoOverride(sessionId: String): Boolean =
    remoteUsers[sessionId]?.videoOverride != null

  fun getVideoSubscribed(sessionId: String): Boolean? = remoteUsers[sessionId]?.videoSubscription
  fun findAudioSubscribed(sessionId: String): Boolean? = remoteUsers[sessionId]?.audioSubscription

  fun getBitrateMode(sessionId: String): BitrateInfo.Mode =
    remoteUsers[sessionId]?.bitrateMode ?: BitrateInfo.Mode.AUTO

  /**
   * Only LOW counts as low quality here, so HIGH, AUTO (or an unknown session) yield false.
   */
  fun isLowQuality(sessionId: String): Boolean =
    remoteUsers[sessionId]?.let {
      when (it.bitrateMode) {
        BitrateInfo.Mode.LOW -> true
        BitrateInfo.Mode.HIGH, BitrateInfo.Mode.AUTO -> false
      }
    } ?: false

  /**
   * Linear scan over the values. If several records share an msId, the map's iteration order
   * decides which one is returned.
   */
  fun findSessionIdByMsId(msId: String): String? = remoteUsers.values
    .firstOrNull { it.msId == msId }?.sessionId

  /**
   * Returns a copy of the keys, so later registry changes do not alter the returned list.
   */
  fun listSessionIds(): List<String> {
    val list = ArrayList<String>()
    for (key in remoteUsers.keys) {
      list.add(key)
    }
    return list
  }

    fun addOrUpdateUser(
    type: String,
    sessionId: String,
    msId: String,
    userId: String,
    createdAt: Long?,
    leaderSessionId: String?,
    useLeaderVideo: Boolean?,
  ) {
    // For an existing record, type, leader fields, createdAt, subscriptions and bitrate are kept.
    // A missing createdAt becomes 0 for a new record.
    val existing = remoteUsers[sessionId]

    if (existing == null) {
      remoteUsers[sessionId] = RemoteUser(
        type = type,
        sessionId = sessionId,
        msId = msId,
        userId = userId,
        audioSubscription = defaultAudioSubscribed,
        videoSubscription = defaultVideoSubscribed,
        bitrateMode = BitrateInfo.Mode.AUTO,
        leaderSessionId = leaderSessionId,
        useLeaderVideo = useLeaderVideo,
        createdAt = createdAt ?: 0L
      )
    } else {
      existing.msId = msId
      existing.userId = userId
    }
  }

  fun removeSession(sessionId: String) {
    remoteUsers.remove(sessionId)
  }

  fun clearSessions() {
    remoteUsers.clear()
  }

  fun setMsId(sessionId: String, msId: String) {
    remoteUsers[sessionId]?.msId = msId
  }

  fun setAudioOverride(sessionId: String, enabled: Boolean) {
    remoteUsers[sessionId]?.audioOverride = enabled
  }

  fun setVideoOverride(sessionId: String, enabled: Boolean) {
    remoteUsers[sessionId]?.videoOverride = enabled
  }

  fun setAudioSubscribed(enabled: Boolean, sessionId: String) {
    remoteUsers[sessionId]?.audioSubscription = enabled
  }

  fun setVideoSubscribed(enabled: Boolean, sessionId: String) {
    remoteUsers[sessionId]?.videoSubscription = enabled
  }

  fun isConfigured(sessionId: String): Boolean = remoteUsers[sessionId]?.configured ?: false

  /**
   * New records start with configured true. For an unknown session this call does nothing, and
   * isConfigured reports false.
   */
  fun setConfigured(
    sessionId: String,
    needConfigureSubscription: Boolean
  ) {
    remoteUsers[sessionId]?.configured = needConfigureSubscription
  }
  fun setBitrateMode(mode: BitrateInfo.Mode, sessionId: String) {
    remoteUsers[sessionId]?.bitrateMode = mode
  }

  /**
   * Never yields a HIGH layer. LOW maps to LOW, while HIGH, AUTO and an unknown session all map to
   * MID.
   */
  fun getVideoQuality(sessionId: String): SimulcastLayer {
    val user = remoteUsers[sessionId] ?: return SimulcastLayer.MID
    return when (user.bitrateMode) {
      BitrateInfo.Mode.LOW -> SimulcastLayer.LOW
      BitrateInfo.Mode.HIGH, BitrateInfo.Mode.AUTO -> SimulcastLayer.MID
    }
  }

  /**
   * Covers only records that already exist; sessions added later still take
   * defaultVideoSubscribed.
   */
  fun setAllVideoSubscribed(enabled: Boolean) {
    remoteUsers.values.forEach { it.videoSubscription = enabled }
  }

  fun setAllAudioSubscribed(enabled: Boolean) {
    remoteUsers.values.forEach { it.audioSubscription = enabled }
  }

  fun getUserSessions(): HashMap<String, UserSession> {
    val sessions = HashMap<String, UserSession>()
    // Each UserSession is stored under its map key, which matches user.sessionId because
    // addOrUpdateUser uses that id as the key.
    remoteUsers.map { (id, user) ->
      sessions.put(
        id,
        UserSession(
          SessionMapper.SessionTypeMapper.map(user.type),
          user.sessionId,
          user.userId,
          user.createdAt,
          SessionMapper.toLeaderInfo(user.leaderSessionId, user.useLeaderVideo)
        )
      )
    }
    // The result is a new HashMap built on each call, so callers may modify it without affecting
    // the registry.
    return sessions
  }
}
