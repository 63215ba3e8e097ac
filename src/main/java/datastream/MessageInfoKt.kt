/*
 * Turns an engine message back into MessageInfo, stamped with revision V1 and the given sender and
 * timestamp.
 */
package datastream

import io.hce.rtcengine.HceDataStream

/**
 * The name io.hce.default is kept as it is; any other name is prefixed, so "chat" becomes
 * "io.hce.custom.chat".
 */
fun HceDataStream.Message.toMessageInfo(senderInfo: HceDataStream.SenderInfo, senderTimestamp: Long): MessageInfo =
    MessageInfo(
        id,
        MessageInfo.Revision.V1.value,
        if (filterName == "io.hce.default") filterName else "io.hce.custom.$filterName",
        content,
        metaData,
        senderInfo.userId,
        senderInfo.sessionId,
        senderTimestamp,
        receiverSessionId
    )
