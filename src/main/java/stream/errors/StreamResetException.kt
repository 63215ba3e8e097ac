/*
 * IOException exposing the reset error code as a field and in its message.
 */
package stream.errors

import java.io.IOException

class StreamResetException(
  @JvmField val errorCode: td.a_2
) : IOException("stream was reset: $errorCode")
