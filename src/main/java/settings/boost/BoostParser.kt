/*
 * Turns a list of API boosts into the settings summary of boosts.
 */
package settings.boost

import net.jalvivia.android.api.xl.models.apixl.boosts.Boost
import settings.boost2.Boosts as SettingsBoostItems

interface BoostParser {
   fun parse(boosts: List<Boost>): SettingsBoostItems
}
