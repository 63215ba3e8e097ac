package gzip

import java.io.IOException
import java.util.zip.CRC32
import java.util.zip.Deflater

/** A [Sink] that gzips the data it receives and writes it to a sink. */
class GzipSink(sink: Sink) : Sink {
    private var closed = false
    private val bufferedSink = sink.buffer()

    /**
     * Raw deflate (nowrap = true) with no zlib wrapper, because this class writes the gzip header
     * and trailer itself.
     */
    @get:JvmName("deflater")
    val deflater: Deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(bufferedSink, deflater)
    private val crc = CRC32()

    init {
        val buffer = bufferedSink.buffer

        // Write the gzip header.
        buffer.writeShort(0x1f8b)   // ID1, ID2: fixed two byte 'magic header string'
        buffer.writeByte(0x08)      // CM: Compression Method: use 8 for DEFLATE
        buffer.writeByte(0x00)      // FLG: Flags: optional fields (0 for none)
        buffer.writeInt(0x00)       // MTIME: Modification Time: hardcode to 0 as no timestamp
        buffer.writeByte(0x00)      // XFL: Extra Flags: add compression info (not needed, 0 used)
        buffer.writeByte(0x00)      // OS: Operating System: see Table 1 of RFC 1952
    }

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        require(byteCount >= 0) { "byteCount < 0: $byteCount" }
        if (byteCount == 0L) return
        // The CRC is computed first because writing to deflaterSink consumes the bytes from
        // source; updateCrc only reads them.
        updateCrc(source, byteCount)
        deflaterSink.write(source, byteCount)
    }

    override fun flush() = deflaterSink.flush()

    override fun timeout() = bufferedSink.timeout()

    @Throws(IOException::class)
    override fun close() {
        if (closed) return

        // Clean up the codec.
        var thrown: Throwable? = null
        try {
            // All compressed data must be flushed out before the trailer follows it.
            deflaterSink.finishDeflate()
            writeFooter()
        } catch (e: Throwable) {
            thrown = e
        }

        // Each cleanup step runs even if an earlier one failed; only the first failure is
        // rethrown.
        try {
            deflater.end()
        } catch (deflaterEx: Throwable) {
            if (thrown == null) {
                thrown = deflaterEx
            }
        }

        try {
            bufferedSink.close()
        } catch (bufferedEx: Throwable) {
            thrown = thrown ?: bufferedEx
        }

        // Set before rethrowing, so a second close() is a no-op even after a failure.
        closed = true
        if (thrown != null) throw thrown
    }

    private fun updateCrc(buffer: Buffer, byteCount: Long) {
        var s = buffer.head

        var remaining = byteCount
        while (remaining > 0) {
            // Assumes source holds at least byteCount bytes; each pass covers at most one segment.
            val segmentLength = minOf(remaining, (s!!.limit - s.pos).toLong()).toInt()
            crc.update(s.data, s.pos, segmentLength)
            remaining -= segmentLength
            s = s.next
        }
    }

    @Throws(IOException::class)
    private fun writeFooter() {
        bufferedSink.writeIntLe(crc.value.toInt())
        // ISIZE keeps only the low 32 bits, little-endian. For example, 5,368,709,120 bytes are
        // stored as 1,073,741,824.
        bufferedSink.writeIntLe(deflater.bytesRead.toInt())
    }

    @JvmName("-deprecated_deflater")
    @Deprecated("moved to val", ReplaceWith("deflater"), level = DeprecationLevel.ERROR)
    fun deflater(): Deflater = deflater
}
