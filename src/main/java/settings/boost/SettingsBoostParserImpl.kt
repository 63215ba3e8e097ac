/*
 * Summarises API boosts by comparing each boost's status with the value of a BoostStatus entry.
 */
package settings.boost

import net.jalvivia.android.api.xl.models.apixl.boosts.BoostStatus
import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import settings.boost2.EndedBoost
import settings.boost2.Boosts as SettingsBoostItems

class SettingsBoostParserImpl : BoostParser {

   /**
    * For [CREATED with maxUseDate A, STARTED, ENDED without endDate, CREATED with B] this gives
    * hasActiveBoost true, no ended boosts, unusedBoostsCount 2 and lastExpirationDate A, taken
    * from the first CREATED boost in list order. An empty list gives false, empty, 0 and null.
    */
   override fun parse(boosts: List<Boost>): SettingsBoostItems {
      return SettingsBoostItems(
         hasActiveBoost = boosts.any { it.status == BoostStatus.STARTED.value },
         endedBoosts = boosts.filter { it.status == BoostStatus.ENDED.value }
               .mapNotNull { apiBoost ->
                  apiBoost.endDate?.let {
                     // The notification total is null when counters, notifications or total is
                     // missing.
                     EndedBoost(it, apiBoost.counters?.notifications?.total?.toInt())
                  }},
         unusedBoostsCount = boosts.count { it.status == BoostStatus.CREATED.value },
         lastExpirationDate = boosts.find { it.status == BoostStatus.CREATED.value }?.maxUseDate
      )
   }
}
