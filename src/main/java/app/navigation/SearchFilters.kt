/*
 * Holds lower-case filter strings as constants, so that callers share one spelling.
 */
package app.navigation

object SearchFilters {

    const val ONLINE_FILTER :String= "online"
    const val BEHAVIOUR_FILTER :String= "behaviour"
    const val SHUFFLE_FILTER :String= "shuffle"

    //the filter for potential mutual
    const val POTENTIAL_MUTUAL_FILTER :String= "potentialmutual"
    const val REVERSE_SEARCH_FILTER :String= "reversesearch"
    const val GALBEZA_SELECTION_FILTER :String= "galbeza_selection"

    //the filter for infinite
    const val INFINITE_FILTER :String= "infinite"
    /**
     * This constant and INFINITE_FILTER_COPY both resolve to "infinite". All three constants
     * therefore compare equal, and a `when` on them takes only the first matching branch.
     */
    const val INFINITE_FILTER_SECOND :String= INFINITE_FILTER
    const val INFINITE_FILTER_COPY :String= INFINITE_FILTER_SECOND
    const val EXPLORE_FILTER :String= "explore"
    const val AFFINITY_FILTER :String= "affinity"
}
