package app.invitations.onboarding

import net.jalvivia.android.parser.ParsingException

/** Returns [integer] if it is present and not negative. */

@Throws(ParsingException::class)
internal fun parseNonNegative(integer: Int?) : Int =
    if (integer == null) {
      // Null and negative values both throw ParsingException; zero is accepted.
      throw ParsingException("value is null")
    }
    else if (integer < 0) {
      throw ParsingException("value is negative $integer")
    }
    else {
      integer
    }
