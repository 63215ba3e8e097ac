/*
 * Fixes request groupSubscriberAnswer and sdpType answer; key is passed as sessionId.
 */
package io.hce.rtcengine.broker.data

class ReqGroupSubscriberAnswer(groupId: String, key: String, sdp: String) : ReqGroupOfferAnswer(
    groupId, key, sdp, "groupSubscriberAnswer", "answer"
)
