/*
 * Skips the write when the flag is pending and the token equals the reader's value; otherwise it
 * clears the flag, writes, and sets the flag again only if the write returns.
 */
package net.jalvivia.android.app.push.token

import app.pushtoken.PendingFlag
import app.pushtoken.PushTokenReader

class SynchronizedPushTokenWriter(
    private val writer: PushTokenWriter,
    private val reader: PushTokenReader,
    private val synchronizer: PendingFlag
) : PushTokenWriter {

    @Throws(PushTokenWriter.Error::class)
    override fun write(token: String) {
        if (!synchronizer.isPending || token != reader.read()) {
            synchronizer.clearPending()
            writer.write(token)
            synchronizer.markPending()
        }
    }
}
