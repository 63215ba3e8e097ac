package io.hce.rtcengine.net.data

import dd.c_2

/**
 * One key and value pair, each bound to its JSON key.
 */
data class MsId(
  @c_2("key") val key: String,
  @c_2("value") val value: String
)
