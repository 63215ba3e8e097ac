/*
 * Turns a count of seconds into a countdown label such as 29:59.
 */
package date

import java.util.concurrent.TimeUnit

class CountdownFormatterImpl : CountdownFormatter {

    companion object {
        const val secondsPattern = "%02d"
        const val separator = ":"
    }

    override fun format(seconds: Long): String {
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val remainingSeconds = seconds % 60

        return when {
            // Under a minute the raw count is returned, so 59 gives "59" while 1799 gives "29:59".
            minutes == 0L -> seconds.toString()
            else -> "$minutes$separator${String.format(secondsPattern, remainingSeconds)}"
        }
    }
}
