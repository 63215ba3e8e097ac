/*
 * Extension checks on MembersService that fetch the members response and reduce it to a boolean.
 * Every failure path logs and yields false: an unsuccessful response, a missing field or a thrown
 * error. Each call makes its own getMembers request, so calling both checks fetches twice.
 */
package popup

import java.time.Clock
import java.time.temporal.ChronoUnit
import logging.Logger
import net.jalvivia.android.api.xl.services.MembersService

fun MembersService.isCommunicationEligible() = try {
  val response = getMembers()
  if (response.isSuccessful()) {
    response.body?.members?.isH2LRolloutCommunicationEligible ?: run {
      Logger.info("h2L rollout communication eligible fetching failed")
      false
    }
  } else {
    Logger.info("h2L rollout communication eligible fetching failed")
    false
  }
} catch (error: Throwable) {
  Logger.error(error)
  false
}

internal fun MembersService.isRegistrationRecent(clock: Clock) = try {
  val response = getMembers()
  if (response.isSuccessful()) {
    // Recent means the inscription instant is strictly after now minus 24 hours. For example, a
    // member registered 23 hours ago gives true, and one registered 25 hours ago gives false.
    response.body?.members?.inscriptionDate?.toInstant()?.let { inscriptionDate ->
      inscriptionDate.isAfter(clock.instant().minus(24, ChronoUnit.HOURS))
    } ?: run {
      Logger.info("registration date fetching failed")
      false
    }
  } else {
    Logger.info("registration date fetching failed")
    false
  }
} catch (error: Throwable) {
  Logger.error(error)
  false
}
