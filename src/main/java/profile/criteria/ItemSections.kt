/*
 * Contract exposing two separate mutable ProfileCriteria lists, first and second.
 */
package profile.criteria

interface ItemSections {
    val firstItems: ArrayList<ProfileCriteria>

    val secondItems: ArrayList<ProfileCriteria>
}
