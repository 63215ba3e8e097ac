package logging

import android.util.Log
import app.di.ExceptionLoggerTree
import app.tracker.CrashLogger
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import timber.log.Timber

class LoggerTest {

    private val logged = mutableListOf<Pair<Int, String?>>()
    private val exceptions = mutableListOf<Throwable>()

    private val crashLogger = object : CrashLogger {
        override fun setCollectionEnabled(enabled: Boolean?) {}
        override fun logMessage(message: String?) {}
        override fun log(priority: Int, tag: String?, message: String?) {
            logged += priority to tag
        }
        override fun logException(throwable: Throwable) {
            exceptions += throwable
        }
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun warningsAndErrorsReachTheCrashLoggerWithTheirTag() {
        Logger.add(ExceptionLoggerTree { crashLogger })
        val failure = IOException("offline")

        Logger.info("dropped below WARN")
        Logger.log("a plain log line is DEBUG")
        Logger("Billing").warn("Item already owned")
        Logger.tag("Network").log(failure)

        assertEquals(listOf(Log.WARN to "Billing", Log.ERROR to "Network"), logged)
        assertSame(failure, exceptions.single())
    }
}
