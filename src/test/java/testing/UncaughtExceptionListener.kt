package testing

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android gives every process a default uncaught-exception handler, which Crashlytics' handler
 * passes each exception on to; with none (as under Robolectric) Crashlytics ends the JVM with
 * System.exit, and every test after it is lost. This one prints the exception, as the JVM would.
 */
class UncaughtExceptionListener : RunListener() {

    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught exception in $thread")
                error.printStackTrace()
            }
        }
    }
}
