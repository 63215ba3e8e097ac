/*
 * Copies bytes between a FileChannel at a given position and a j_2 channel. It loops over
 * transferTo or transferFrom because a single call may move fewer bytes than requested. Each pass
 * advances the position and reduces the remaining count.
 */
package io.filechannel

import be1.j_2
import java.io.IOException
import java.nio.channels.FileChannel

class FileChannelTransfer (val fileChannel: FileChannel) {
    @Throws(IOException::class)
    fun copyTo(pos: Long, sink: j_2, byteCount: Long) {
        var pos = pos
        var byteCount = byteCount
        if (byteCount < 0) throw IndexOutOfBoundsException()

        // A single transfer may move fewer bytes than requested, so keep going until done.
        while (byteCount > 0L) {
            // For example, if 10 bytes are requested and 4 are copied, pos moves forward by 4 and
            // the next call asks for the remaining 6.
            val copied = fileChannel.transferTo(pos, byteCount, sink)
            pos += copied
            byteCount -= copied

        }
    }

    @Throws(IOException::class)
    fun copyFrom(pos: Long, source: j_2, byteCount: Long) {
        var pos = pos
        var byteCount = byteCount
        // The count must be non-negative and no larger than source.b.
        if (byteCount < 0 || byteCount > source.b) throw IndexOutOfBoundsException()

        while (byteCount > 0L) {
            val copied = fileChannel.transferFrom(source, pos, byteCount)
            pos += copied
            byteCount -= copied
        }
    }
}
