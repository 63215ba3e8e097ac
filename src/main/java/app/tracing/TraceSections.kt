/*
 * Wraps a block in a system trace section and ends it in finally, so the section closes even when
 * the block throws.
 */
package app.tracing

import android.os.Trace

inline fun <T> runTraced(sectionName: String, block: () -> T): T {
  Trace.beginSection(sectionName)
  try {
    return block()
  } finally {
    Trace.endSection()
  }
}
