package app.call

/**
 * Kinds of connection; RtcConnectionFactory picks the session class from this value.
 */
enum class CallType {
    CALL, // 个人对个人
    GROUP_PUB, // 上推流
    GROUP_SUB,  // 群拉流
    SCREEN_SHARE, // 屏幕共享
}
