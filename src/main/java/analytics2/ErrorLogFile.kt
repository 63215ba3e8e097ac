/*
 * Keeps error items in a file as one Gson JSON object per line, and logs lists of items through
 * Logger in batches. append, readAll and clearFile each lock on this instance, so concurrent calls
 * through the same object don't interleave. sendInBatches feeds reportSendFailure and touches no
 * file.
 */
package analytics2

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.concurrent.ConcurrentLinkedQueue
import com.google.gson.Gson
import logging.Logger

class ErrorLogFile(private val file: File) {

    fun clearFile() {
        synchronized(this) {
            try {
                // Opening with append=false truncates the file, so the empty write leaves it at
                // zero length.
                val writer = BufferedWriter(FileWriter(file, false))
                writer.write("")
                writer.flush()
                writer.close()
            } catch (e: IOException) {
                Logger.logException(e)
            }
        }
    }

    fun reportSendFailure(errors: List<ErrorItem>) {
        val json = Gson().toJson(errors)
        Logger.error(sendFailEvent)
        Logger.error(json)
    }

    /**
     * Splits the list into chunks of batchSize: 250 items give 100, 100 and 50. The last call
     * reports whatever is left, which is an empty list when the size divides exactly.
     */
    fun sendInBatches(errors: List<ErrorItem>, batchSize: Int = 100) {
        val queue = ConcurrentLinkedQueue(errors)
        val batchList = mutableListOf<ErrorItem>()
        while (!queue.isEmpty()) {
            val nextElement = queue.poll()
            nextElement?.let {
                batchList.add(it)
                if (batchList.size >= batchSize) {
                    reportSendFailure(batchList)
                    batchList.clear()
                }
            }
        }
        reportSendFailure(batchList)
    }

    fun append(item: ErrorItem) {
        synchronized(this) {
            try {
                val json = Gson().toJson(item)
                val writer = BufferedWriter(FileWriter(file, true))
                writer.append(json)
                writer.newLine()
                writer.flush()
                writer.close()
            } catch (e: IOException) {
                Logger.logException(e)
            }
        }
    }

    /**
     * Parses each line back into an ErrorItem. A missing file yields an empty list.
     */
    fun readAll(): List<ErrorItem> {
        val errorItemList = mutableListOf<ErrorItem>()
        synchronized(this) {
            try {
                if (file.exists()) {
                    val reader = BufferedReader(FileReader(file))
                    reader.readLines().forEach {
                        val item = Gson().fromJson(it, ErrorItem::class.java)
                        errorItemList.add(item)
                    }
                }
            } catch (e: SecurityException) {
                Logger.logException(e)
            }
        }
        return errorItemList
    }

    /**
     * toString is overridden to print the prefix "Item(" rather than the class name.
     */
    data class ErrorItem(
        val time: Long,
        val type: String,
        val code: String?
    ) {
        override fun toString(): String {
            return "Item(time=$time, type=$type, code=$code)"
        }
    }

    companion object {
        const val errorKey = "hce_eg_error"
        const val eventKey = "event"
        const val batchKey = "batch"
        const val sendFailEvent = "EVENT_SEND_FAIL"
    }
}
