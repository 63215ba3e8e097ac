/*
 * Reads a Member's saved answers for every key of the given profile and search referential lists
 * and packs them into an EditProfileRefList. Only the maps' keys are used, and their
 * JsonProfileItem values are ignored. A key the member has no item for gets no entry.
 */
package app.parse.profileref

import androidx.collection.ArrayMap
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.referentiallists.JsonProfileItem

class EditProfileRefListParserImpl : EditProfileRefListParser {

    override fun parse(
        member: Member,
        referentialListsProfile: Map<String, JsonProfileItem>,
        referentialListsSearch: Map<String, JsonProfileItem>
    ): EditProfileRefList {
        val valuesProfile = ArrayMap<String, EditProfileRefList.EditProfileRefListValue>()
        for (key in referentialListsProfile.entries) {
            val profile = member.profile
            if(profile != null) {
                val item = profile.getItemByKey(key.key)
                if(item != null){
                    // Any type other than "single", null included, is stored as Multi.
                    if (item.type == "single") {
                        // A missing values list or a null id becomes -1.
                        valuesProfile[key.key] = EditProfileRefList.EditProfileRefListValue.Simple(id = item.values?.first()?.id ?: -1)
                    }else{
                        // A null id maps to -1 in place, so ids [4, null] give Multi([4, -1]). A
                        // null list gives an empty Multi.
                        valuesProfile[key.key] = EditProfileRefList.EditProfileRefListValue.Multi(ids =  item.values?.map { it.id ?: -1 } ?: listOf())
                    }
                }
            }
        }
        val valuesSearch = ArrayMap<String, EditProfileRefList.EditProfileRefListValue>()
        for (key in referentialListsSearch.entries) {
            val search = member.search
            if(search != null) {
                val item = search.getItemByKey(key.key)
                if(item != null){
                    if (item.type == "single") {
                        valuesSearch[key.key] = EditProfileRefList.EditProfileRefListValue.Simple(id = item.values?.first()?.id ?: -1)
                    }else{
                        valuesSearch[key.key] = EditProfileRefList.EditProfileRefListValue.Multi(ids =  item.values?.map { it.id ?: -1 } ?: listOf())
                    }
                }
            }
            // Add range
            val search2 = member.search
            if(search2 != null) {
                // A range found for the same key overwrites the single or multi value stored just
                // above, so ranges win in searchValues.
                val item = search2.getRangeByKey(key.key)
                if(item != null){
                    // Only the first range entry is read, and an absent bound becomes -1.
                    valuesSearch[key.key] = EditProfileRefList.EditProfileRefListValue.Range2(min =  item.values?.get(0)?.min ?: -1, max = item.values?.get(0)?.max ?: -1)
                }
            }
        }
        return EditProfileRefList(
            profileValues = valuesProfile,
            searchValues = valuesSearch
        )
    }

    companion object {
        private const val TYPE_SINGLE = "single"
    }

}
