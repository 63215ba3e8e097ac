/*
 * Formats HttpLoggingInterceptor output before handing it to Logger. JSON bodies are pretty
 * printed, JPEG multipart dumps have their binary part cut out, and all other messages are logged
 * as they are.
 */
package app.eventgateway

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.logging.HttpLoggingInterceptor
import logging.Logger

internal class LogMessageLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (message.startsWith("{") || message.startsWith("[")) {
            val parser = JsonParser()
            val builder = GsonBuilder()
            builder.setPrettyPrinting()
            val gson = builder.create()
            Logger.log(gson.toJson(parser.parse(message)))
        } else if (message.contains("Content-Type: image/jpeg")) {
            // Keeps the text up to seven characters past the Content-Length label, then resumes at
            // the roomId field name.
            val startIndex = message.indexOf("Content-Length: ") +
                    "Content-Length: ".length + 7
            val endIndex = message.indexOf("name=\"roomId\"")
            val startMsg = message.substring(0, startIndex)
            val endMsg = message.substring(endIndex)
            Logger.log(startMsg + "\n... TRIM BINARY DATA ...\n" + endMsg)
        } else {
            Logger.log(message)
        }
    }
}
