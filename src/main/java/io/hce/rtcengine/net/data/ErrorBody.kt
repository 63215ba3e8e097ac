/*
 * Models an error payload: a required code, optional message and info, and an optional nested
 * description.
 */
package io.hce.rtcengine.net.data

data class ErrorBody(
  val message: String?,
  val code: String,
  val info: String?,
  val data: ErrorData?
  ) {
    data class ErrorData(val description: String?)
  }
