/*
 * Declares a source that opens a ContentStream, which may throw IOException, and can be closed.
 */
package app.source

import discard.ContentStream
import java.io.IOException

interface Source{

  @Throws(IOException::class)
  fun open(): ContentStream

  fun close()
}
