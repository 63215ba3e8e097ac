/*
 * Read-only contract pairing a mutable ProfileCriteria list with five string option lists.
 */
package profile.criteria

interface FilterOptions {
    val items: ArrayList<ProfileCriteria>

    val colors: List<String>

    val sizes: List<String>

    val brands: List<String>

    val materials: List<String>

    val tags: List<String>
}
