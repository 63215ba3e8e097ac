/*
 * Fixes request groupPublisherOffer and sdpType offer; key is passed as sessionId.
 */
package io.hce.rtcengine.broker.data

class ReqGroupPublisherOffer(groupId: String, key: String, sdp: String) : ReqGroupOfferAnswer(
    groupId, key, sdp, "groupPublisherOffer", "offer"
)
