/*
 * Fetched members together with the isLookingForMale flag for that fetch.
 */
package venus

import member.model.SimpleMember

data class VenusResults(val list: List<SimpleMember>, val isLookingForMale: Boolean)
