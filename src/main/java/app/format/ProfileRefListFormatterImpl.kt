/*
 * Builds the view data for the profile's referential answers list. collectItems turns each saved
 * answer that has a matching referential into a simple, multi or range option. It then adds an
 * unanswered placeholder for every referential that has no saved answer. format splits those
 * options into defined and undefined groups, using the factory's single and multi key lists and
 * ordering each group by key position. It also builds a localized title from the group sizes.
 */
package app.format

import android.content.res.Resources
import app.parse.profileref.EditProfileRefList
import app.parse.profileref.EditProfileRefList.EditProfileRefListValue
import app.profile.edit.ReferentialItem
import criteria.presentation.formatHeight
import profile.criteria.ProfileAnswersFactory
import res.R

class ProfileRefListFormatterImpl(val resources: Resources, val profileAnswersFactory: ProfileAnswersFactory) :
    ProfileRefListFormatter {
    /**
     * Options whose key is in neither singleKeys() nor multiKeys() land in none of the lists, so
     * they are neither shown nor counted in the title.
     */
    override fun format(
        referentials: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList
    ): ProfileRefListViewData {
        val items = collectItems(referentials, editProfileRefList.profileValues)

        // sort
        val singleItems = items.filter {
            profileAnswersFactory.singleKeys().contains(it.key)
        }
        // Ordering follows each key's position in singleKeys(); the membership filter above
        // guarantees the index is never -1.
        val singleDefinedList = singleItems.filter { it.isDefined }.sortedWith(Comparator {
                a, b ->  singleIndexOf(a).compareTo(singleIndexOf(b))
        }
        ).toMutableList()

        // Defined multi options are ordered by their position in multiKeys(); they are appended
        // after the defined singles below.
        val multiDefinedList = items.filter {
            profileAnswersFactory.multiKeys().contains(it.key)
        }.filter { it.isDefined }.sortedWith(Comparator {
            a, b -> multiIndexOf(a).compareTo(multiIndexOf(b))
        }
        )

        val singleUndefinedList = items.filter {
            profileAnswersFactory.singleKeys().contains(it.key)
        }.filterNot() { it.isDefined }.sortedWith(Comparator {
                a, b ->  singleIndexOf(a).compareTo(singleIndexOf(b))
        }
        ).toMutableList()

        val multiUndefinedList = items.filter {
            profileAnswersFactory.multiKeys().contains(it.key)
        }.filterNot() {it.isDefined}.sortedWith(Comparator {
                a, b ->  multiIndexOf(a).compareTo(multiIndexOf(b))
            }
        )


        // After this, singleDefinedList holds every answered item: singles first, then multis.
        // Its size is the first number in the title.
        singleDefinedList.addAll(multiDefinedList) // add the defined.

        // title: number of answered items, then the summed sizes of all lists
        val title = String.format(
            resources.getString(R.string.edit_profile_ref_list_title),
            singleDefinedList.size,
            singleDefinedList.size + singleUndefinedList.size + multiUndefinedList.size
        )

        // Worked example: 2 defined singles, 1 defined multi, 3 undefined singles and 0 undefined
        // multis give a title built from 3 and 6.
        return ProfileRefListViewData(title, singleDefinedList, singleUndefinedList, multiUndefinedList)
    }

    /**
     * indexOf yields -1 for an absent key, which would sort first; both helpers are only used on
     * items already filtered by the matching key list.
     */
    private fun singleIndexOf(a: Option) = profileAnswersFactory.singleKeys().indexOf(a.key)
    private fun multiIndexOf(a: Option) = profileAnswersFactory.multiKeys().indexOf(a.key)

    companion object {
        const val NONE = 0
        const val SINGLE = "single"
        const val MULTI = "multi"
    }

    /**
     * Unknown keys also fall to SINGLE, so only the nine listed keys return MULTI; for example
     * "height" returns SINGLE.
     */
    fun modeOf(key: String) : String {
        when (key) {
            // multiple
            "language",
            "sports",
            "ethnicity",
            "pet",
            "leisure",
            "dream",
            "movie",
            "music",
            "hobbies" -> return MULTI
            // single
            "studies",
            "income",
            "temper",
            "weight",
            "religion",
            "romantic",
            "religion_behaviour",
            "imperfection",
            "food_habit",
            "job",
            "eyes",
            "nationality",
            "attraction",
            "marriage",
            "marital_status",
            "live_with",
            "hair_color",
            "hair_style",
            "gender_identity",
            "living_style",
            "astrological_sign"-> return SINGLE
            else -> return SINGLE
        }
    }



    /**
     * Saved answers with no entry in referentials are dropped; range options can only come from
     * saved answers, never from the fallback loop.
     */
    private fun collectItems(
        referentials: Map<String, ReferentialItem>,
        editProfileRefList: Map<String, EditProfileRefListValue>
    ): List<Option> {
        val ret = mutableListOf<Option>()

        editProfileRefList.forEach() {kv ->
            val key = kv.key
            val profileRefValue =  kv.value
            referentials[key]?.let { referentialItem ->
                        val ttl = referentialItem.title
                        // Choice key 0 is removed; the same 0 marks an unset id in the defined
                        // checks below.
                        val values = referentialItem.values.filterNot { it.key == 0 }
                        when (profileRefValue) {
                            is EditProfileRefListValue.Simple -> {
                                val modifiedList =
                                    if (key == "height") {
                                        values.mapValues { kt -> kt.value.formatHeight() }
                                    } else {
                                        values
                                    }
                                val selected = OptionValue.SingleValue(profileRefValue.id)
                                // Defined only when the id is non-zero; id 0 still yields an
                                // option, undefined but carrying SingleValue(0).
                                ret.add(Option.SimpleOption(key, ttl, null, modifiedList, profileRefValue.id != 0 , selected))
                            }
                            is EditProfileRefListValue.Multi -> {
                                val selected = OptionValue.MultiValue(profileRefValue.ids)
                                // Defined when any id is non-zero; an empty list or [0, 0] is
                                // undefined.
                                ret.add(Option.MultiOption(key,
                                ttl, null, values,
                                profileRefValue.ids.any { it != 0 }, selected))
                            }
                            is EditProfileRefListValue.Range2 -> {
                                val selected = OptionValue.RangeValue(profileRefValue.min, profileRefValue.max)
                                // Both bounds must be non-zero; min 18 with max 0 is undefined.
                                ret.add(Option.RangeOption(key, ttl, null, values,
                                    profileRefValue.min != 0 && profileRefValue.max != 0,
                                    selected))
                            }
                        }
            }
        }

        // Each referential without a collected option gets an undefined placeholder; the existence
        // check scans ret linearly for every key.
        referentials.forEach {kv ->
                val key = kv.key
                val ttl = kv.value.title
                val exists = ret.any{ it.key == key}
            if (!exists) {
                val values = kv.value.values.filterNot{ it.key == 0}
                if (modeOf(key) == SINGLE) {
                    // Single placeholders select -1, while multi placeholders select an empty
                    // list.
                    ret.add(Option.SimpleOption(key, ttl, null, values, false, OptionValue.SingleValue(-1)))
                } else {
                    ret.add(Option.MultiOption(key, ttl, null, values, false, OptionValue.MultiValue(listOf())))
                }
            }
        }
        return ret
    }
}
