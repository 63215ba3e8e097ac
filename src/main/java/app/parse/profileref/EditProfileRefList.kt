/*
 * Holds a member's current referential-list selections, keyed by list key and split into profile
 * and search values.
 */
package app.parse.profileref

data class EditProfileRefList(
    val profileValues: Map<String, EditProfileRefListValue>,
    val searchValues: Map<String, EditProfileRefListValue>
){
    sealed class EditProfileRefListValue{
        data class Simple(val id: Int) : EditProfileRefListValue()
        data class Multi(val ids: List<Int>) : EditProfileRefListValue()
        /**
         * A min and max pair, which the parser fills for search ranges.
         */
        data class Range2(val min: Int, val max: Int) : EditProfileRefListValue()
    }
}
