/*
 * Pairs a login with a passcode as two non-null strings.
 */
package io.hce.rtcengine.net.data

data class ConnectHeader(
  val login: String,
  val passcode: String,
)
