/*
 * Applies the ##/##/#### mask to a birthdate field as the user types and keeps the last complete,
 * valid past date. afterTextChanged recomputes lastValidDate on every change. Unless the user is
 * deleting, it then inserts the mask's slash separators. The editing flag stops the nested
 * callbacks set off by those inserts from editing the text again.
 */
package app.registration.birthdate

import android.text.Editable
import android.text.TextWatcher
import java.time.Clock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import logging.Logger

class BirthdateMaskWatcher(private val clock: Clock) : TextWatcher {

    private var editing = false
    private var deleting = false
    var lastValidDate: String? = null
        private set

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Replacing count characters with fewer new ones is a deletion, which skips mask filling
        // so slashes can be erased.
        deleting = count > after
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable) {
        // Set only for a ten-character string that parses; any other text clears it.
        lastValidDate = parseValidDate(editable.toString())?.takeIf { editable.length == 10 }
        if (editing || deleting) return
        editing = true

        // Fill in the mask's separator characters while typing
        val length = editable.length
        when {
            length >= 10 -> {}
            DATE_MASK[length] != '#' -> {
                editable.append(DATE_MASK[length])
            }
            else -> {
                if (length > 0) {
                    val i = length - 1
                    if (DATE_MASK[i] != '#') {
                        // Puts back a missing separator: deleting the slash from "12/" and then
                        // typing 3 gives "123", which becomes "12/3".
                        editable.insert(i, DATE_MASK, i, length)
                    }
                }
            }
        }
        editing = false
    }

    private fun parseValidDate(it: String) =
        try {
            it.takeIf {
                val futureDate = LocalDate.now(clock)
                val localDate = DateTimeFormatter.ofPattern(BirthdateConstants.DATE_PATTERN)
                    .withZone(clock.zone)
                    .withResolverStyle(ResolverStyle.STRICT)
                    .let { formatter -> LocalDate.parse(it, formatter) }
                // Today itself is rejected, and strict resolving also rejects impossible dates
                // such as 31/02/2000.
                localDate.isBefore(futureDate)
            }
        } catch (e: DateTimeParseException) {
            Logger.d(e)
            null
        }

    companion object {
        const val DATE_MASK = "##/##/####"
    }
}
