/*
 * Turns a profile's reference fields into display options and splits them into filled-in and empty
 * groups. buildViewData first makes one option per profile value that has a matching referential
 * item, then adds an empty option for every remaining referential key. createH2LProfileRefList
 * keeps only the keys listed in refList, splits them by isDefined and orders each group by its
 * position in refList. The title gets a count suffix; for example, 3 defined and 2 undefined give
 * "Title (3/5)".
 */
package app.format

import android.content.res.Resources
import androidx.annotation.StringRes
import app.parse.profileref.EditProfileRefList
import app.profile.edit.ReferentialItem
import app.format.Option.MultiOption
import app.format.Option.RangeOption
import app.format.Option.SimpleOption
import app.format.OptionValue.MultiValue
import app.format.OptionValue.RangeValue
import app.format.OptionValue.SingleValue
import criteria.presentation.formatHeight

class ProfileRefListH2LFormatterImpl(
    val resources: Resources
) : ProfileRefListProvider {

    companion object {
        /**
         * The id 0 means "no value". It is stripped from every option's value map and makes a
         * selection count as undefined.
         */
        const val NONE = 0
        /**
         * These tags are returned by selectionType and only distinguish the simple and multi
         * branches.
         */
        const val SINGLE = "single"
        const val MULTI = "multi"
    }

    override fun createH2LProfileRefList(
        refList: List<String>,
        profileReferentialList: Map<String, ReferentialItem>,
        editProfileRefList: EditProfileRefList,
        @StringRes title: Int
    ): ProfileRefListH2LViewData {
        val options = buildViewData(profileReferentialList, editProfileRefList.profileValues)

        // Keys that have neither a profile value nor a referential item never reach options, so
        // they are missing from both groups and from the count.
        val profileDefinedItems = options.filter { refList.contains(it.key) }
            .filter { it.isDefined }
            .sortedWith(compareBy {
                // Every option here passed the contains filter, so indexOf never returns -1 and
                // the order follows refList exactly.
                referenceIndex(it, refList)
            })

        val profileUndefinedItems = options.filter { refList.contains(it.key) }
            .filterNot { it.isDefined }
            .sortedWith(compareBy {
                referenceIndex(it, refList)
            })

        val profileTitle = resources.getString(title) +
                " (${profileDefinedItems.size}/${profileDefinedItems.size + profileUndefinedItems.size})"

        return ProfileRefListH2LViewData(
            refListTitle = profileTitle,
            refListDefinedViewData = profileDefinedItems,
            refListUndefinedViewData = profileUndefinedItems
        )
    }

    /**
     * This is consulted only for keys absent from the profile. The first two groups and the
     * fallback all yield SINGLE, so only the third group produces multi options.
     */
    private fun selectionType(key: String) = when (key) {
        "astrological_sign",
        "religion",
        "religion_behaviour",
        "living_style",
        "gender_identity",
        "romantic",
        "hair_color",
        "hair_style",
        "eyes",
        "studies",
        "job",
        "income",
        "weight",
        "temper",
        "marriage",
        "live_with" -> SINGLE

        "attraction",
        "nationality",
        "imperfection",
        "marital_status",
        "food_habit" -> SINGLE

        "ethnicity",
        "music",
        "movie",
        "hobbies",
        "leisure",
        "sports",
        "pet",
        "dream",
        "language" -> MULTI

        else -> SINGLE
    }

    private fun referenceIndex(option: Option, refList: List<String>) = refList.indexOf(option.key)

    private fun buildViewData(
        referentialItems: Map<String, ReferentialItem>,
        profileValues: Map<String, EditProfileRefList.EditProfileRefListValue>
    ): List<Option> {

        val options = mutableListOf<Option>()

        // Data from profile first
        profileValues.forEach { (key, data) ->
            val referentialItem = referentialItems[key]
            // A profile value without a referential item is dropped. Inside run, key still refers
            // to the lambda parameter, while title and values come from the ReferentialItem.
            referentialItem?.run {
                when (data) {
                    is EditProfileRefList.EditProfileRefListValue.Simple -> {
                        options += SimpleOption(
                            key = key,
                            title = title,
                            values = values.filterNot { it.key == NONE }.run {
                                // Only height labels are reformatted, and only when the height is
                                // a simple value.
                                if (key == "height") {
                                    mapValues { it.value.formatHeight() }
                                } else this
                            },
                            selectedValue = SingleValue(data.id),
                            isDefined = data.id != NONE
                        )
                    }

                    is EditProfileRefList.EditProfileRefListValue.Multi -> {

                        // Each child carries one selected id and is defined only if that id is
                        // nonzero. For ids [0, 5] the children are undefined and defined, and the
                        // parent counts as defined.
                        val items = data.ids.map { id ->
                            MultiOption(
                                key = key,
                                title = title,
                                values = values.filterNot { it.key == NONE },
                                selectedValues = MultiValue(data.ids),
                                isDefined = id != NONE,
                                currentValue = SingleValue(id)
                            )
                        }

                        // The parent holds all ids and the children, with currentValue set to
                        // NONE.
                        options += MultiOption(
                            key = key,
                            title = title,
                            values = values.filterNot { it.key == NONE },
                            selectedValues = MultiValue(data.ids),
                            isDefined = data.ids.any { it != NONE },
                            items = items,
                            currentValue = SingleValue(NONE)
                        )
                    }

                    is EditProfileRefList.EditProfileRefListValue.Range2 -> {
                        // A range is defined only when both ends are set. For min 0 and max 30 it
                        // stays undefined.
                        options += RangeOption(
                            key = key,
                            title = title,
                            values = values.filterNot { it.key == NONE },
                            selectedValues = RangeValue(data.min, data.max),
                            isDefined = data.min != NONE && data.max != NONE
                        )
                    }
                }
            }
        }

        // Then add the rest that is not in profile
        referentialItems.forEach { (key, data) ->
            if (!options.any { it.key == key }) when (selectionType(key)) {
                // The selected id here is -1 rather than NONE. Because the profile loop ran first,
                // these fallbacks never replace a profile-backed option.
                SINGLE -> options += SimpleOption(
                    key = key,
                    title = data.title,
                    values = data.values.filterNot { it.key == NONE },
                    selectedValue = SingleValue(-1),
                    isDefined = false
                )

                else -> options += MultiOption(
                    key = key,
                    title = data.title,
                    values = data.values.filterNot { it.key == NONE },
                    selectedValues = MultiValue(emptyList()),
                    isDefined = false
                )
            }
        }

        return options
    }

}
