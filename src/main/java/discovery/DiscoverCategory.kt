/*
 * Pairs each discover category with the string it carries as its API value.
 */
package discovery

/**
 * Discover categories.
 *
 * @property apiValue API value
 */
enum class DiscoverCategory(
  /**
   * Api value.
   */
  val apiValue: String,
) {
  ONLINE("online"),

  SHUFFLE("shuffle"),

  BEHAVIOR("behaviour"),

  THEY_HAVE_FAV_ME("potentialmutual"),

  REVERSE_SEARCH("reversesearch"),

  GALBEZA("galbeza"),

  INFINITE_FILTERED("infinite"),

  /**
   * Shares its apiValue with INFINITE_FILTERED, so a lookup by apiValue cannot tell the two apart.
   */
  INFINITE_UNFILTERED("infinite"),

  EXPLORE("explore"),

  AFFINITY("affinity"),

  INFINITE_POLARIS("infinitepolaris"),
  ;
}
